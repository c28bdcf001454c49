package app.unlock;

import ads.source.Expiry;
import ads.source.PermanentExpiry;
import ads.source.api.AdMetadata;
import app.songs.model.GameSong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * An [AdMetadata] implementation that uses a song's ID for its name
 */
public final class SongUnlockable implements AdMetadata {
    public static final Factory Companion = new Factory(null);
    private final String songId;

    /**
     * @constructor The passed [id] will be retrievable from this instance using [getName].
     */
    public SongUnlockable(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.songId = id;
    }

    @Override
    public Expiry getUnit() {
        // Every instance returns the same PermanentExpiry instance, whatever the song.
        return PermanentExpiry.instance;
    }

    @Override
    public String getName() {
        return this.songId;
    }

    public static final class Factory {
        private Factory() {
        }

        public final SongUnlockable fromSong(GameSong gameSong) {
            Intrinsics.checkNotNullParameter(gameSong, "song");
            // The song's ID becomes the unlockable's name. Two songs with the same ID therefore
            // give unlockables with the same name.
            return new SongUnlockable(gameSong.getId());
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
