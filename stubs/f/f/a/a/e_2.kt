// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (InjectedKt.kodein), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.kodein

object e_2 {
    /** kodein(): the container injected into this component, got on first use. */
    @JvmStatic
    fun a(injected: KodeinInjectedBase): Lazy<Kodein> = injected.kodein()
}
