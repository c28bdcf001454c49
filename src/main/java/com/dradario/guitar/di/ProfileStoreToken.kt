/*
 * Empty y subclass typed with PromoManager, like ScoreRepositoryToken.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.PromoManager
import f.f.a.a.y

class ProfileStoreToken : y<PromoManager>()
