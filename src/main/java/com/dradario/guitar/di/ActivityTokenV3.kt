/*
 * Subclass of y over Activity; PromoInterstitialFactory curries the activity with it.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenV3 : y<Activity>()
