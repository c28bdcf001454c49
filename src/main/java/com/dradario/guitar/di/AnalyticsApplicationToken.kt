/*
 * AnalyticsFactory passes a new instance of this class to b when it needs the Application.
 */
package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

class AnalyticsApplicationToken : y<Application>()
