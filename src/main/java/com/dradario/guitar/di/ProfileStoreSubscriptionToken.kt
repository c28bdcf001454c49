/*
 * ProfileStoreFactory passes a new instance of this class to b to get the GameSettings.
 */
package com.dradario.guitar.di

import app.billing.GameSettings
import f.f.a.a.y

class ProfileStoreSubscriptionToken : y<GameSettings>()
