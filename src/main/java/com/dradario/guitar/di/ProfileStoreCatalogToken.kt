/*
 * ProfileStoreFactory passes a new instance to Instance to get the BillingManager for
 * PurchaseSwitch.
 */
package com.dradario.guitar.di

import app.billing.BillingManager
import f.f.a.a.y

class ProfileStoreCatalogToken : y<BillingManager>()
