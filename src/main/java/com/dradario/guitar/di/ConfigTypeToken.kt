/*
 * Subclassing y keeps BillingManager in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import app.billing.BillingManager
import f.f.a.a.y

class ConfigTypeToken : y<BillingManager>()
