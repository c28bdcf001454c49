package com.dradario.guitar.di

import com.github.salomonbrys.kodein.Kodein
import f.f.a.a.h_2

/**
 * What each Activity uses: navigation, the main presenter, dialogs and the helpers around them.
 */
object ToolsModule {
    val module = h_2.g_2(Kodein.Module {
    })
}
