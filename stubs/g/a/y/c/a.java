// Stand-in: a renamed (obfuscated) spelling of RxAndroid 2 (AndroidSchedulers), handing on to io.reactivex.android.
package g.a.y.c;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** AndroidSchedulers. */
public final class a {
    private a() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
