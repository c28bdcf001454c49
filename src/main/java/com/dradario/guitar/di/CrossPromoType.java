package com.dradario.guitar.di;

import com.dradario.promo.crosspromo.CrossPromo;

import f.f.a.a.y;

/**
 * Type of cross promo
 */
public final class CrossPromoType extends y<CrossPromo> {
}
