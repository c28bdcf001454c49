// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (KodeinAwareKt: With, Instance), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.With

/** The lookups with an argument. */
object k_2 {
    /**
     * Instance: the binding of this type and tag whose argument type is the curried one or, failing
     * that, one of its superclasses.
     */
    @JvmStatic
    fun <T : Any> a(factory: c<*>, type: TypeToken<T>, tag: Any?): T = factory.factory.Instance(type, tag)

    /** With: curries the argument, typed argType, for the next lookup. */
    @JvmStatic
    fun <A> b(kodein: KodeinAwareBase, argType: TypeToken<A>, arg: A): c<A> = c(kodein.With(argType, arg))
}
