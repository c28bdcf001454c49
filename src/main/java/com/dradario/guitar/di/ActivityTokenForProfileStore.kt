/*
 * ProfileStoreFactory passes a new instance of this class, together with the activity, to With.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenForProfileStore : y<Activity>()
