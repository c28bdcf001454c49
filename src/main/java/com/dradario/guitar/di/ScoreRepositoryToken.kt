/*
 * ScoreRepositoryFactory passes a new instance of this class to b to get the PromoManager.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.PromoManager
import f.f.a.a.y

class ScoreRepositoryToken : y<PromoManager>()
