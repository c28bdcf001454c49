// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (NoArgBindingKodein), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

/** NoArgBindingKodein: the container as a binding without an argument sees it. */
class l(kodein: NoArgBindingKodein) : f.f.a.a.h_2(kodein)
