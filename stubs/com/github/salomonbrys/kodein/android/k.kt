// Stand-in: a renamed (obfuscated) spelling of kodein-android 4.1 (KodeinAndroidKt: appKodein), handing on to com.github.salomonbrys.kodein.android.
package com.github.salomonbrys.kodein.android

import android.content.Context
import com.github.salomonbrys.kodein.Kodein

object k {
    /** appKodein: the container of the application, which is KodeinAware. */
    @JvmStatic
    fun a(context: Context): Function0<Kodein> = context.appKodein
}
