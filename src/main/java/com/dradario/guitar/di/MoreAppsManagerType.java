package com.dradario.guitar.di;

import com.dradario.moreapps.android.PurchaseFlow;

import f.f.a.a.y;

/**
 * Type of more apps manager
 */
public final class MoreAppsManagerType extends y<PurchaseFlow> {
}
