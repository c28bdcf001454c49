/*
 * Empty subclass of y with CustomPromosLogger as its type argument.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import com.dradario.custompromos.logger.CustomPromosLogger

class PurchaseServiceToken : y<CustomPromosLogger>()
