/*
 * Subclass of y over PurchaseFlow; MoreAppsProviderFactory resolves with it.
 */
package com.dradario.guitar.di

import com.dradario.moreapps.android.PurchaseFlow
import f.f.a.a.y

class MoreAppsTokenT2 : y<PurchaseFlow>()
