// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (AndroidModuleKt), handing on to com.github.salomonbrys.kodein.android.
package com.github.salomonbrys.kodein.android

import android.app.Application
import f.f.a.a.h_2

object c {
    /** autoAndroidModule: binds the Application and the system services got from it. */
    @JvmStatic
    fun a(app: Application): h_2.g_2 = h_2.g_2(autoAndroidModule(app))
}
