/*
 * Empty subclass of y with String as its type argument.
 */
package com.dradario.guitar.di

import f.f.a.a.y

class SkuIdToken : y<String>()
