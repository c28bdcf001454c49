/*
 * ExerciseRepositoryFactory passes a new instance of this class to b to get the Analyst.
 */
package com.dradario.guitar.di

import f.sdk.analytics.Analyst
import f.f.a.a.y

class ExerciseDataSourceToken : y<Analyst>()
