// Stand-in: a renamed (obfuscated) spelling of Retrofit's converter-gson (GsonConverterFactory), handing on to it.
package k.a0.a;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

/** GsonConverterFactory. */
public final class a {
    private a() {
    }

    /** create */
    public static GsonConverterFactory f(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
