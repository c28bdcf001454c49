/*
 * PurchaseFlowFactory uses this token to get the group that each new fragment is added to.
 */
package com.dradario.guitar.di

import com.dradario.guitar.dialogs.LifecycleListenerGroup
import f.f.a.a.y

class PurchaseFlowListenerToken : y<LifecycleListenerGroup>()
