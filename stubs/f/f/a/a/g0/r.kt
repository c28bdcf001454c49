// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (SingletonBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.SingletonBinding

/** SingletonBinding: created on first lookup, then the same instance. */
class r<T : Any>(createdType: TypeToken<T>, creator: Function1<l, T>) :
    e<Unit, T>(SingletonBinding(createdType) { creator.invoke(l(this)) })
