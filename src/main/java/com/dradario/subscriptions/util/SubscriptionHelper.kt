/*
 * Holds two static helpers for the subscription screen: one switches the activity to immersive
 * full screen, and one loads a drawable. @JvmStatic lets Java call them as plain static methods.
 */
package com.dradario.subscriptions.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object SubscriptionHelper {

    /**
     * Full-screen immersive mode: status and navigation bars hidden until the user swipes.
     */
    @JvmStatic
    fun hideSystemUiAndroidApi19(activity: Activity) {
        // The assignment replaces every flag set before it. The LAYOUT flags lay the content out
        // as if the bars were hidden, so it does not jump when they show.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * The drawable is resolved with the context's theme. An unknown id throws
     * Resources.NotFoundException rather than returning null.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}
