/*
 * Subclass of y over Analyst, passed to b by MainScreenFactory.
 */
package com.dradario.guitar.di

import f.sdk.analytics.Analyst
import f.f.a.a.y

class RemoteConfigToken : y<Analyst>()
