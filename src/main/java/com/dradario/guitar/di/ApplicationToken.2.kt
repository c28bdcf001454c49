package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

/**
 * ActivityConfigFactory passes a new instance of this to b to get the Application.
 */
class ActivityConfigApplicationToken : y<Application>()
