/*
 * ExerciseRepositoryFactory passes a new instance of this class to b to get the Application.
 */
package com.dradario.guitar.di

import android.app.Application
import f.f.a.a.y

class ExerciseApplicationToken : y<Application>()
