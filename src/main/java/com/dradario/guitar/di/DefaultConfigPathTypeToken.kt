/*
 * Another String type argument, kept in a class distinct from ConfigUrlTypeToken.
 */
package com.dradario.guitar.di

import f.f.a.a.y

class DefaultConfigPathTypeToken : y<String>()
