/*
 * Declares InterstitialInterceptorToken, an empty subclass of y over InterstitialInterceptor.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import f.f.a.a.y

class InterstitialInterceptorToken : y<InterstitialInterceptor>()
