/*
 * Empty y subclass over PromoCloseListener, with the same type argument as PracticeSettingsToken.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo2.PromoCloseListener
import f.f.a.a.y

class ProgressToken : y<PromoCloseListener>()
