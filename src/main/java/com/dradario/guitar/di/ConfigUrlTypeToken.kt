/*
 * Subclassing y keeps String in this class's generic superclass signature.
 */
package com.dradario.guitar.di

import f.f.a.a.y

class ConfigUrlTypeToken : y<String>()
