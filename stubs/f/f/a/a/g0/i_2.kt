// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (InstanceBinding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.InstanceBinding

/** InstanceBinding: always the given instance. */
class i_2<T : Any>(createdType: TypeToken<T>, instance: T) : e<Unit, T>(InstanceBinding(createdType, instance))
