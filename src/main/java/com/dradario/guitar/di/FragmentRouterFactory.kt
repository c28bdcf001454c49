/*
 * Creates a FragmentNavigator bound to R.id.fragment_container of the given activity. The cast
 * throws ClassCastException unless the activity is an AppCompatActivity.
 */
package com.dradario.guitar.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dradario.guitar.game.player.R
import com.dradario.guitar.navigation.FragmentNavigator
import f.f.a.a.h_2

internal object FragmentRouterFactory : (h_2, Activity) -> FragmentNavigator {
  override fun invoke(receiver: h_2, it: Activity): FragmentNavigator =
      FragmentNavigator((it as AppCompatActivity), R.id.fragment_container)
}
