/*
 * Names a subclass of y whose type argument is GuitarComponents.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.GuitarComponents;

import f.f.a.a.y;

public final class SettingsToken extends y<GuitarComponents> {
}
