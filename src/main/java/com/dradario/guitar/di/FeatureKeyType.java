package com.dradario.guitar.di;

import app.net.ApiClient;

import f.f.a.a.y;

/**
 * Type of the provider that resolves features by key
 */
public final class FeatureKeyType extends y<ApiClient> {
}
