/*
 * Empty y subclass typed with InAppSubscriptionFragment, the type that PurchaseFlowFactory builds.
 */
package com.dradario.guitar.di

import com.dradario.guitar.domain.inapps.InAppSubscriptionFragment
import f.f.a.a.y

class PurchaseResultToken : y<InAppSubscriptionFragment>()
