package com.dradario.guitar.di;

import com.dradario.guitar.catalog.api.CatalogApi;

import f.f.a.a.y;

/**
 * Type of the catalog API
 */
public final class GuitarApiProviderType extends y<CatalogApi> {
}
