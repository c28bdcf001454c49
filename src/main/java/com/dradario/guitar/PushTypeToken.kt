/*
 * Subclass of y over PushProvider, which onCreate uses to obtain PushProvider.
 */
package com.dradario.guitar

import f.f.a.a.y
import f.sdk.analytics.push.provider.PushProvider

internal class PushTypeToken : y<PushProvider>()
