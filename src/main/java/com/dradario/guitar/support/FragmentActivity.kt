package com.dradario.guitar.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.salomonbrys.kodein.TT
import f.f.a.a.c
import f.f.a.a.h_2
import f.f.a.a.k_2

/** The lookups of the container with the Fragment's Activity as their argument. */
fun withFragmentActivity(kodein: h_2, fragment: Fragment): c<FragmentActivity> =
    k_2.b(kodein, TT(FragmentActivity::class.java), fragment.requireActivity())
