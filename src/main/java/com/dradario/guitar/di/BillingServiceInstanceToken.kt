/*
 * Subclass of y over CustomPromosLogger, passed to b by ScreenStateFactory.
 */
package com.dradario.guitar.di

import com.dradario.custompromos.logger.CustomPromosLogger
import f.f.a.a.y

class BillingServiceInstanceToken : y<CustomPromosLogger>()
