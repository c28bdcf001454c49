// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (BindingKodein), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.bindings.BindingKodein

/** BindingKodein: the container as a factory binding sees it. */
class f_2(kodein: BindingKodein) : f.f.a.a.h_2(kodein)
