package com.dradario.guitar.support

import android.app.Activity

/** True once the activity is gone, finishing or destroyed, so nothing should touch its views. */
fun isActivityDead(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed
