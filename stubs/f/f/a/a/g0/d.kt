// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (AutoScopedSingletonBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.AutoScope
import com.github.salomonbrys.kodein.bindings.AutoScopedSingletonBinding

/**
 * AutoScopedSingletonBinding: a lookup without argument; one instance per context that the scope
 * gives at the time (for the activity scope, the current Activity).
 */
class d<C, T : Any>(createdType: TypeToken<T>, scope: AutoScope<C>, creator: Function2<f.f.a.a.h_2, C, T>) :
    e<Unit, T>(AutoScopedSingletonBinding(createdType, scope) { context -> creator.invoke(l(this), context) })
