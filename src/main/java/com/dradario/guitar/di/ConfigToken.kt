/*
 * Empty subclass of y with FirebasePredictionManager as its type argument.
 */
package com.dradario.guitar.di

import firebase.prediction.FirebasePredictionManager
import f.f.a.a.y

class ConfigToken : y<FirebasePredictionManager>()
