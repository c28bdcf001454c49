/*
 * Empty y subclass whose type argument is the imported login provider class.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.FacebookLoginProvider
import f.f.a.a.y

class ResultsScreenToken : y<FacebookLoginProvider>()
