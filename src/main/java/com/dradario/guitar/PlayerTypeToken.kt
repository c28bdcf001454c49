/*
 * Subclass of y over GdprManager, which onCreate uses to obtain GdprManager.
 */
package com.dradario.guitar

import com.dradario.guitar.consent.GdprManager
import f.f.a.a.y

internal class PlayerTypeToken : y<GdprManager>()
