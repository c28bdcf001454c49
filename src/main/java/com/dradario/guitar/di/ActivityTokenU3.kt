/*
 * Subclass of y over Activity; PromoBannerFactory curries the activity with it.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenU3 : y<Activity>()
