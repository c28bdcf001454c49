/*
 * Empty subclass of y with Activity as its type argument.
 */
package com.dradario.guitar.di

import android.app.Activity
import f.f.a.a.y

class ActivityTokenT1 : y<Activity>()
