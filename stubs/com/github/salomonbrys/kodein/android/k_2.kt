// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (KodeinAndroidKt: appKodein), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein.android

import android.content.Context
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.KodeinAware
import f.f.a.a.h_2

object k_2 {
    /** appKodein: the container of the application, which is KodeinAware. */
    @JvmStatic
    fun a(context: Context): Function0<h_2> = {
        val kodein = (context.applicationContext as KodeinAware).kodein
        kodein as? h_2 ?: h_2(kodein)
    }

    /** appKodein of the Fragment's Activity. */
    @JvmStatic
    fun b(fragment: Fragment): Function0<h_2> = { a(fragment.requireActivity()).invoke() }
}
