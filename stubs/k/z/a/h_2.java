// Stand-in: a renamed (obfuscated) spelling of Retrofit's adapter-rxjava2 (RxJava2CallAdapterFactory), handing on to it.
package k.z.a;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** RxJava2CallAdapterFactory. */
public final class h_2 {
    private h_2() {
    }

    /** create */
    public static RxJava2CallAdapterFactory d() {
        return RxJava2CallAdapterFactory.create();
    }
}
