/*
 * Rx flatMap step that passes on the wrapped Single when the connectivity flag is true, and
 * otherwise fails with a NetworkException.
 */
package app.unlock;

import app.net.errors.NetworkException;
import app.songs.model.GameSong;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

final class InternetGate<T, R> implements Function<Boolean, SingleSource<? extends GameSong>> {
    final Single single;

    @Override // Function
    public final SingleSource<? extends GameSong> apply(Boolean hasInternet) {
        Intrinsics.checkNotNullParameter(hasInternet, "hasInternet");
        // SongUnlocker passes in the first connectivity value with false as the default, so an
        // empty stream also ends in the error.
        return hasInternet.booleanValue() ? single : Single.error(new NetworkException());
    }

    InternetGate(Single single) {
        this.single = single;
    }
}
