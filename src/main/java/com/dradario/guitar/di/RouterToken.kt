/*
 * Empty y subclass typed with ServiceLocator from the finishscreen package.
 */
package com.dradario.guitar.di

import com.dradario.guitar.finishscreen.ServiceLocator
import f.f.a.a.y

class RouterToken : y<ServiceLocator>()
