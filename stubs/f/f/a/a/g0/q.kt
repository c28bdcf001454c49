// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (ScopedSingletonBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.Scope
import com.github.salomonbrys.kodein.bindings.ScopedSingletonBinding

/**
 * ScopedSingletonBinding: the lookup's argument is the context (typed contextType); one instance
 * per context object, kept in the scope's registry for that object.
 */
class q<C, T : Any>(contextType: TypeToken<C>, createdType: TypeToken<T>, scope: Scope<C>, creator: Function2<f.f.a.a.h_2, C, T>) :
    e<C, T>(ScopedSingletonBinding(contextType, createdType, scope) { context -> creator.invoke(l(this), context) })
