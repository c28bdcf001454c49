// Stand-in: a renamed (obfuscated) spelling of RxJava 2 (schedulers.Schedulers), handing on to io.reactivex.
package g.a.g0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Schedulers. */
public final class a {
    private a() {
    }

    /** io */
    public static Scheduler c() {
        return Schedulers.io();
    }
}
