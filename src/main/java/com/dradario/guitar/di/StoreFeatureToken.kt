/*
 * Empty y subclass over GameSettings, the same type argument as ProfileStoreSubscriptionToken.
 */
package com.dradario.guitar.di

import app.billing.GameSettings
import f.f.a.a.y

class StoreFeatureToken : y<GameSettings>()
