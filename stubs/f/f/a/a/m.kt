// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (KodeinInjected), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.KodeinInjected

/** KodeinInjected: a component whose injector gets its container. */
interface m : KodeinInjected {
    /** DefaultImpls. */
    object a {
        /** inject: hands the container to the component's injector. */
        @JvmStatic
        fun a(injected: m, kodein: h_2) {
            injected.injector.inject(kodein)
        }
    }
}
