/*
 * Declares PromoManagerToken, an empty subclass of y over PromoManager.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.PromoManager
import f.f.a.a.y

class PromoManagerToken : y<PromoManager>()
