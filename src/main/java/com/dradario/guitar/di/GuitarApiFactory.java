/*
 * Creates the catalog API by fetching the Retrofit instance bound under HttpUrlLookupType from the
 * container and letting Retrofit generate an implementation of the CatalogApi interface.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.catalog.api.CatalogApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the catalog API
 */
final class GuitarApiFactory extends Lambda<CatalogApi> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, CatalogApi> {
    public static final GuitarApiFactory INSTANCE = new GuitarApiFactory();
    @Override
    public final CatalogApi invoke(f.f.a.a.g0.l receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Each invocation asks Retrofit for a new implementation.
        return receiver.a().b(new HttpUrlLookupType(), null).create(CatalogApi.class);
    }

    GuitarApiFactory() {
        super(1);
    }
}
