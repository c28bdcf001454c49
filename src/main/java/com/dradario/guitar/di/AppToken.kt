/*
 * Empty y subclass over ScreenNavigator with no members.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ScreenNavigator
import f.f.a.a.y

class AppToken : y<ScreenNavigator>()
