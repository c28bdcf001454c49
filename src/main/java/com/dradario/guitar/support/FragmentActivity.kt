package com.dradario.guitar.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.salomonbrys.kodein.TT
import com.github.salomonbrys.kodein.CurriedKodeinFactory
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.With

/** The lookups of the container with the Fragment's Activity as their argument. */
fun withFragmentActivity(kodein: h_2, fragment: Fragment): CurriedKodeinFactory<FragmentActivity> =
    kodein.With(TT(FragmentActivity::class.java), fragment.requireActivity())
