/*
 * Names a subclass of y whose type argument is PromoLifecycle.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.PromoLifecycle;

import f.f.a.a.y;

public final class LessonTokenA extends y<PromoLifecycle> {
}
