/*
 * Empty y subclass with ActivityDialogsHelper as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.ActivityDialogsHelper
import f.f.a.a.y

class MainScreenToken : y<ActivityDialogsHelper>()
