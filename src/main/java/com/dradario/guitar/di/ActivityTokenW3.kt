/*
 * Subclass of y over Activity; PromoBannerProviderFactory curries the activity with it.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenW3 : y<Activity>()
