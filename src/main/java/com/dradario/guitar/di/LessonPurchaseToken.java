/*
 * y of ContentUnlocker; resolved through the fragment's activity for SongsInteractor.
 */
package com.dradario.guitar.di;

import app.unlock.ContentUnlocker;

import f.f.a.a.y;

public final class LessonPurchaseToken extends y<ContentUnlocker> {
}
