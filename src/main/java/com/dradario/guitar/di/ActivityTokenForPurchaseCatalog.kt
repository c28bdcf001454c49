/*
 * PurchaseFlowFactory passes a new instance and the activity to With to get its second constructor
 * argument.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenForPurchaseCatalog : y<Activity>()
