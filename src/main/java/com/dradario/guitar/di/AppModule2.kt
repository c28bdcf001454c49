package com.dradario.guitar.di

import com.github.salomonbrys.kodein.Kodein
import f.f.a.a.h_2

/**
 * The application's data: songs, packs, preferences, purchases and the remote config.
 */
object AppModule2 {
    val moduleInstance = h_2.g_2(Kodein.Module {
    })
}
