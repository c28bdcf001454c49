/*
 * Names a subclass of y whose type argument is ContentUnlocker.
 */
package com.dradario.guitar.di;

import app.unlock.ContentUnlocker;

import f.f.a.a.y;

public final class PurchaseToken extends y<ContentUnlocker> {
}
