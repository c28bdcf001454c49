/*
 * Creates a FacebookAuthManager for the given activity and adds it as a listener to the
 * LifecycleListenerGroup obtained for MainMenuTokenW2 before returning it.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.ui.main.FacebookAuthManager
import f.f.a.a.h_2

internal object MainMenuFactory : (h_2, Activity) -> FacebookAuthManager {
    override fun invoke(di: h_2, activity: Activity): FacebookAuthManager {

        val facebookAuthManager = FacebookAuthManager(activity)
        val listenerGroup = di.a().b(MainMenuTokenW2(), null)
        listenerGroup.addListener(facebookAuthManager)

        return facebookAuthManager
    }

}
