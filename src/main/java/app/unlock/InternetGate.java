package app.unlock;

import app.net.errors.NetworkException;
import app.songs.model.GameSong;
import g.a.b0.g_2;
import g.a.t;
import g.a.x;

import kotlin.i0.d.r;

/**
 * Maps the connectivity flag to the unlock when it is true, and to an error with a new
 * NetworkException when it is false.
 */
final class InternetGate<T, R> implements g_2<Boolean, x<? extends GameSong>> {
    final t single;

    @Override // g.a.b0.g_2
    public final x<? extends GameSong> apply(Boolean hasInternet) {
        r.e(hasInternet, "hasInternet");
        return hasInternet.booleanValue() ? single : t.l(new NetworkException());
    }

    InternetGate(t single) {
        this.single = single;
    }
}
