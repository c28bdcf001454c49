/*
 * PurchaseFlowFactory passes a new instance and the activity to With to get its first constructor
 * argument.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenForPurchaseFlow : y<Activity>()
