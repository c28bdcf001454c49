// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (ProviderBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.ProviderBinding

/** ProviderBinding: a new instance on every lookup. */
class n<T : Any>(createdType: TypeToken<T>, creator: Function1<l, T>) :
    e<Unit, T>(ProviderBinding(createdType) { creator.invoke(l(this)) })
