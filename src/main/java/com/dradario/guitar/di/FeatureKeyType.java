package com.dradario.guitar.di;

import f.f.a.a.y;

/**
 * Type of the provider that resolves features by key
 */
public final class FeatureKeyType extends y<f.e.g.k.b> {
}
