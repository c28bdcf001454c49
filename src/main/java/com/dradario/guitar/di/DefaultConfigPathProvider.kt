/*
 * Returns the same relative default config path on every call, ignoring the receiver.
 */
package com.dradario.guitar.di

import f.f.a.a.g0.l

internal object DefaultConfigPathProvider : (l) -> String {
    override fun invoke(receiver: l): String =
        "config/default.json"
}
