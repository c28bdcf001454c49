/*
 * Empty y subclass typed with InterstitialInterceptor, with no body.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import f.f.a.a.y

class ChordLibraryToken : y<InterstitialInterceptor>()
