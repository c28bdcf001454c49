/*
 * Empty y subclass with plain String as its type argument.
 */
package com.dradario.guitar.di

import f.f.a.a.y

class StringToken : y<String>()
