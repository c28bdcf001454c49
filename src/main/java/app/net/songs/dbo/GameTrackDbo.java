/*
 * Track record of three required strings, type, url and song hash, with value equality, hashing
 * and toString over all three.
 */
package app.net.songs.dbo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GameTrackDbo {

    @NotNull
    private final String type;
    @NotNull
    private final String url;
    @NotNull
    private final String songHash;

    /**
     * Any null argument throws before a field is set, so all getters return non-null.
     */
    public GameTrackDbo(@NotNull String type, @NotNull String url, @NotNull String songHash) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(songHash, "songHash");
        this.type = type;
        this.url = url;
        this.songHash = songHash;
    }

    @NotNull
    public final String getSongHash() {
        return this.songHash;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal, null or another class is not; otherwise all three strings
        // must match exactly, case included.
        if (this != other) {
            if (other instanceof GameTrackDbo) {
                GameTrackDbo dbo = (GameTrackDbo) other;
                return Intrinsics.areEqual(type, dbo.type) && Intrinsics.areEqual(url, dbo.url) && Intrinsics.areEqual(songHash, dbo.songHash);
            } else return false;
        } else return true;
    }

    @Override
    public int hashCode() {
        // Computes (type.hashCode() * 31 + url.hashCode()) * 31 + songHash.hashCode() with int
        // wraparound; the null branches never apply after the constructor's checks.
        int result = type != null ? type.hashCode() : 0;
        result = result * 31 + (url != null ? url.hashCode() : 0);
        result = result * 31 + (songHash != null ? songHash.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // This is the text that appears inside GameSongDbo's toString when a song prints its
        // tracks.
        return "GameTrackDbo(type=" + type + ", url=" + url + ", songHash=" + songHash + ")";
    }

}
