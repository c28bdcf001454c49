/*
 * Registers the networking bindings for Retrofit, OkHttpClient, Gson and the catalog API. Each is
 * built by a factory whose only input is the container. The factories reach one another through
 * lookups: the API factory asks for Retrofit, and Retrofit asks for a client and a Gson. Those
 * lookups use keys such as HttpUrlLookupType, RetrofitClientType and RetrofitGsonType, which carry
 * the same generic type as the bindings made here.
 */
package com.dradario.guitar.di;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NetworkModuleConfig extends Lambda implements Function1 {
    public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig();

    public final void configure(h_2.b receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        h_2.b.b_2 httpUrlBinding = receiver.a(new HttpUrlType(), null, null);
        // The base URL is read once, when the module is configured, from the guitar.catalog.url
        // system property, with the built-in address as the fallback.
        RetrofitFactory httpUrlFactory = new RetrofitFactory(System.getProperty("guitar.catalog.url", "https://api.example/v1/"));
        HttpUrlProviderType httpUrlProviderType = new HttpUrlProviderType();
        httpUrlBinding.a(new f.f.a.a.g0.r<>(httpUrlProviderType, httpUrlFactory));

        h_2.b.b_2 okHttpClientBinding = receiver.a(new OkHttpClientType(), null, null);
        // 15 is the number of seconds used for both the connect timeout and the read timeout.
        OkHttpClientFactory okHttpClientFactory = new OkHttpClientFactory(15);
        OkHttpClientProviderType okHttpClientProviderType = new OkHttpClientProviderType();
        okHttpClientBinding.a(new f.f.a.a.g0.r<>(okHttpClientProviderType, okHttpClientFactory));

        h_2.b.b_2 gsonBinding = receiver.a(new GsonType(), null, null);
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        GsonProviderType gsonProviderType = new GsonProviderType();
        gsonBinding.a(new f.f.a.a.g0.r<>(gsonProviderType, gsonFactory));

        h_2.b.b_2 guitarApiBinding = receiver.a(new GuitarApiType(), null, null);
        GuitarApiFactory guitarApiFactory = GuitarApiFactory.INSTANCE;
        GuitarApiProviderType guitarApiProviderType = new GuitarApiProviderType();
        guitarApiBinding.a(new f.f.a.a.g0.r<>(guitarApiProviderType, guitarApiFactory));
    }

    NetworkModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((h_2.b) o);
        return Unit.INSTANCE;
    }
}
