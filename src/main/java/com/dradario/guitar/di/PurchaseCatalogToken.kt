/*
 * Empty y subclass with InAppPreferences as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.domain.inapps.InAppPreferences
import f.f.a.a.y

class PurchaseCatalogToken : y<InAppPreferences>()
