package com.dradario.guitar.di;

import k.u;

import kotlin.i0.d.r;
import kotlin.i0.d.s;

/**
 * Factory for api client using adapter
 */
final class RetrofitFactory extends s<u> implements kotlin.i0.c.l<f.f.a.a.g0.l, u> {
    @Override
    public final u invoke(f.f.a.a.g0.l receiver) {
        r.e(receiver, "$receiver");
        // The client and Gson are resolved from the container on each call; only baseUrl is fixed
        // when the factory is constructed.
        return new u.b().c(baseUrl).g(receiver.a().b(new RetrofitClientType(), null)).b(k.a0.a.a.f(receiver.a().b(new RetrofitGsonType(), null))).a(k.z.a.h_2.d()).e();
    }

    RetrofitFactory(String baseUrl) {
        super(1);
        this.baseUrl = baseUrl;
    }

    final String baseUrl;
}
