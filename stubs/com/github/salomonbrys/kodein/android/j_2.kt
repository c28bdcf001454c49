// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (KodeinAndroidComponentsKt), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein.android

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjected
import f.f.a.a.h_2

object j_2 {
    private val activityLayoutInflater = Any()

    /**
     * _inject: the component's own container extends its parent's (the same bindings, so the same
     * singletons) and adds the module's bindings over them.
     */
    @JvmStatic
    fun b(injected: KodeinInjected, module: h_2.g_2, kodein: h_2) {
        injected.inject(h_2(Kodein {
            extend(kodein, true)
            `import`(module.module, true)
        }))
    }

    /** ACTIVITY_LAYOUT_INFLATER: the tag of the Activity's LayoutInflater. */
    @JvmStatic
    fun e(): Any = activityLayoutInflater
}
