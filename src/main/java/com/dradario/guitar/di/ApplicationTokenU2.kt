/*
 * Subclass of y over Application, passed to b by SettingsModuleFactory.
 */
package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

class ApplicationTokenU2 : y<Application>()
