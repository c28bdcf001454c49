/*
 * Holds two y<Application> subclasses. AudioEngineFactory passes ApplicationToken to get
 * VersionChecker's first argument.
 */
package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

class ApplicationToken : y<Application>()

class ActivityConfigApplicationToken : y<Application>()
