// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKt: Instance, With), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein

/** The lazy lookups. */
object r {
    /** Instance: the binding of this type and tag, looked up on first use. */
    @JvmStatic
    fun <T : Any> a(kodein: q, type: x<T>, tag: Any?): Lazy<T> = lazy { kodein.j().value.Instance(type, tag) }

    /** With: curries the argument, typed argType, for the next lookup. */
    @JvmStatic
    fun <A> b(kodein: q, argType: x<A>, arg: A): CurriedLazyKodeinFactory<A> =
        CurriedLazyKodeinFactory({ kodein.j().value }, { arg }, argType)

    /**
     * Instance with the curried argument: the binding whose argument type is the curried one or one
     * of its superclasses, looked up on first use.
     */
    @JvmStatic
    fun <T : Any> a(factory: CurriedLazyKodeinFactory<*>, type: x<T>, tag: Any?): Lazy<T> = factory.Instance(type, tag)
}
