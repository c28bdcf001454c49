package com.dradario.guitar.di

import lib.core.ads.manager.AdManager
import f.f.a.a.y

/**
 * AdManager-typed; ScreenStateFactory looks it up with ActivityTokenS3 paired with the activity.
 */
class TrackerToken : y<AdManager>()
