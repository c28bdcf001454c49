/*
 * Empty subclass of y with ProductListener as its type argument.
 */
package com.dradario.guitar.di

import f.core.events.products.ProductListener
import f.f.a.a.y

class ProductListenerToken : y<ProductListener>()
