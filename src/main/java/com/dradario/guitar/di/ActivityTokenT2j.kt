/*
 * Subclass of y over Activity; MainScreenFactory curries the activity with it.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenT2j : y<Activity>()
