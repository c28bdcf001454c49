/*
 * Subclassing y keeps Activity readable as the generic superclass type argument.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTypeToken : y<Activity>()
