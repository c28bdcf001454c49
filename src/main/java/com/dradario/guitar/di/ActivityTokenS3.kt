/*
 * Empty subclass of y over Activity; ScreenStateFactory curries the activity with it.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenS3 : y<Activity>()
