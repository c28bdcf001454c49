// Stand-in: a renamed (obfuscated) spelling of Retrofit 2 (Retrofit and its Builder), handing on to retrofit2.
package k;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit. */
public final class u {
    private final Retrofit retrofit;

    u(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder. */
    public static final class b {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** addCallAdapterFactory */
        public b a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory */
        public b b(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** baseUrl */
        public b c(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** build */
        public u e() {
            return new u(builder.build());
        }

        /** client */
        public b g(OkHttpClient client) {
            builder.client(client);
            return this;
        }
    }
}
