/*
 * Empty subclass of y with a List of PromoFlowHandler.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo2.PromoFlowHandler
import f.f.a.a.y

class PromoListToken : y<List<PromoFlowHandler>>()
