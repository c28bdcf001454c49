/*
 * Empty subclass of y with InAppPurchaseManager as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import f.f.a.a.y

class InAppDomainToken : y<InAppPurchaseManager>()
