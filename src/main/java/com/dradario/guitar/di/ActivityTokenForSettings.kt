/*
 * SettingsStoreFactory passes a new instance and the activity to With before it fetches the
 * navigator.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenForSettings : y<Activity>()
