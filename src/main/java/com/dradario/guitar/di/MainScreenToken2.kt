/*
 * Empty subclass of y with MainPresenter as its type argument.
 */
package com.dradario.guitar.di

import com.dradario.guitar.ui.main.MainPresenter
import f.f.a.a.y

class MainScreenToken2 : y<MainPresenter>()
