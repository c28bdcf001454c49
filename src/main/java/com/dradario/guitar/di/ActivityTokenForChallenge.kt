/*
 * Activity-typed subclass of y, set apart from the other activity tokens only by its class.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenForChallenge : y<Activity>()
