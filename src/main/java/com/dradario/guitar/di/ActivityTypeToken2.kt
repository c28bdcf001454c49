/*
 * Same Activity type argument as ActivityTypeToken, held in a separate class.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTypeToken2 : y<Activity>()
