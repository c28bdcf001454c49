/*
 * Empty subclass of y with CustomPromosLogger as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.custompromos.logger.CustomPromosLogger
import f.f.a.a.y

class BillingServiceToken : y<CustomPromosLogger>()
