/*
 * Empty y subclass with FirebasePredictionManager as its type argument.
 */
package com.dradario.guitar.di

import f.f.a.a.y
import firebase.prediction.FirebasePredictionManager

class ReminderToken : y<FirebasePredictionManager>()
