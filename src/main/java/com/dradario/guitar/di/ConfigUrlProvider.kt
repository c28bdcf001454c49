/*
 * Returns the same fixed subscription config URL on every call, ignoring the receiver.
 */
package com.dradario.guitar.di

import f.f.a.a.g0.l

internal object ConfigUrlProvider : (l) -> String {
    override fun invoke(receiver: l): String =
        "https://subscriptions.example/applications/78/config"
}
