package app.unlock;

import app.songs.model.GameSong;
import g.a.f0.d;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Allows a [ContentUnlocker] to unlock songs with the [AdMetadata] compliant instances.
 */
public final class SongUnlocker {
    private final Observable<Boolean> hasInternet;
    private final ContentUnlocker unlocker;

    /**
     * @param contentUnlocker The [ContentUnlocker] to use to unlock songs
     * @param hasInternet     An observable that indicates if the app currently has internet access
     */
    public SongUnlocker(final ContentUnlocker contentUnlocker, Observable<Boolean> hasInternet) {
        Intrinsics.checkNotNullParameter(contentUnlocker, "contentUnlocker");
        Intrinsics.checkNotNullParameter(hasInternet, "hasInternet");
        this.unlocker = contentUnlocker;
        this.hasInternet = hasInternet;
    }

    /**
     * Tries to unlock the given [song] using the [ContentUnlocker] being used as a delegate
     * (see the unlocker property above)
     */
    public final io.reactivex.disposables.Disposable unlockSong(final GameSong song, final String source, final kotlin.jvm.functions.Function1<? super Throwable, Unit> onError, final kotlin.jvm.functions.Function1<? super GameSong, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Single single = Single.create(new SingleOnSubscribe<GameSong>() {

            @Override // SingleOnSubscribe
            public final void subscribe(SingleEmitter<GameSong> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");

                final class OnUnlocked extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
                    public final void unlock() {
                        // The song is marked as no longer locked by ads before it is emitted, so
                        // onSuccess always receives it already unlocked.
                        song.setLockedByAds(false);
                        emitter.onSuccess(song);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        unlock();
                        return Unit.INSTANCE;
                    }

                    OnUnlocked() {
                        super(0);
                    }
                }

                // Mask 8 passes a null onDismissed. Nothing in this block reacts to a dismissal,
                // and the emitter is only called from OnUnlocked.
                ContentUnlocker.Defaults.unlockItem(unlocker, SongUnlockable.Companion.fromSong(song), source, new OnUnlocked(), null, 8, null);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.create { emitter …}\n            )\n        }");
        /**
         * A function that activates [single] if the app has internet access and returns an error otherwise.
         */
        Single gated = hasInternet.first(Boolean.FALSE).flatMap(new InternetGate<>(single));
        Intrinsics.checkNotNullExpressionValue(gated, "hasInternet\n            …          }\n            }");
        return d.d(gated, onError, onSuccess);
    }
}
