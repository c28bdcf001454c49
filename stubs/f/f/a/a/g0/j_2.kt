// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (FactoryBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.FactoryBinding

/** FactoryBinding: a new instance from the argument on every lookup. */
class j_2<A, T : Any>(argType: TypeToken<A>, createdType: TypeToken<T>, creator: Function2<f_2, A, T>) :
    e<A, T>(FactoryBinding(argType, createdType) { arg -> creator.invoke(f_2(this), arg) })
