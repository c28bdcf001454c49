/*
 * Song record with five strings, asset and ad flags, six int values and its list of GameTrackDbo
 * tracks. All values are fixed at construction except tracks, which setTracks can replace, and
 * equals, hashCode and toString cover all fourteen fields.
 */
package app.net.songs.dbo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameSongDbo {

    /**
     * Only author, tracks, hash, slug and title are null-checked; cover may be null, and the ints
     * get no range checks, so zero or negative values pass through unchanged.
     */
    public GameSongDbo(String author, List<GameTrackDbo> tracks, String hash, String slug, String title, String cover, boolean isAsset, boolean adsLock, int level, int points, int score, int stars, int speed, int guitarType) {
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(title, "title");

        this.author = author;
        this.tracks = tracks;
        this.hash = hash;
        this.slug = slug;
        this.title = title;
        this.cover = cover;
        this.isAsset = isAsset;
        this.adsLock = adsLock;
        this.level = level;
        this.points = points;
        this.score = score;
        this.stars = stars;
        this.speed = speed;
        this.guitarType = guitarType;
    }

    private final String author;
    /**
     * The one mutable field; the list is held by reference, not copied, so edits to it by any
     * holder are seen by this song's equals and hashCode.
     */
    @NotNull
    private List<GameTrackDbo> tracks;
    private final String hash;
    private final String slug;
    private final String title;
    private final String cover;
    private final boolean isAsset;
    private final boolean adsLock;
    private final int level;
    private final int points;
    private final int score;
    private final int stars;
    private final int speed;
    private final int guitarType;

    public final boolean isAdsLock() {
        return this.adsLock;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCover() {
        return this.cover;
    }

    public final int getGuitarType() {
        return this.guitarType;
    }

    public final String getHash() {
        return this.hash;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getPoints() {
        return this.points;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getStars() {
        return this.stars;
    }

    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final List<GameTrackDbo> getTracks() {
        return this.tracks;
    }

    public final boolean isAsset() {
        return this.isAsset;
    }

    /**
     * Rejects null. Because tracks is part of equals and hashCode, replacing it while the song
     * sits in a HashSet or as a HashMap key leaves it filed under its old hash, where lookups miss
     * it.
     */
    public final void setTracks(@NotNull List<GameTrackDbo> tracks) {
        Intrinsics.checkNotNullParameter(tracks, "<set-?>");
        this.tracks = tracks;
    }

    @Override
    public boolean equals(Object other) {
        // Compares every field, so two songs with the same hash but a different score or stars are
        // not equal; cover is compared null-safely, and two null covers count as equal.
        if (this != other) {
            if (other instanceof GameSongDbo) {
                GameSongDbo dbo = (GameSongDbo) other;
                return Intrinsics.areEqual(author, dbo.author) &&
                        Intrinsics.areEqual(tracks, dbo.tracks) &&
                        Intrinsics.areEqual(hash, dbo.hash) &&
                        Intrinsics.areEqual(slug, dbo.slug) &&
                        Intrinsics.areEqual(title, dbo.title) &&
                        Intrinsics.areEqual(cover, dbo.cover) &&
                        isAsset == dbo.isAsset &&
                        adsLock == dbo.adsLock &&
                        level == dbo.level &&
                        points == dbo.points &&
                        score == dbo.score &&
                        stars == dbo.stars &&
                        speed == dbo.speed &&
                        guitarType == dbo.guitarType;
            } else return false;
        } else return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds each field in declaration order, with int wraparound; of the
        // reference fields only cover can be null, so only its null branch can apply.
        int result = author != null ? author.hashCode() : 0;
        result = result * 31 + (tracks != null ? tracks.hashCode() : 0);
        result = result * 31 + (hash != null ? hash.hashCode() : 0);
        result = result * 31 + (slug != null ? slug.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (cover != null ? cover.hashCode() : 0);
        // Booleans add 1 for true and 0 for false; e.g. with isAsset true and adsLock false the
        // result becomes (r * 31 + 1) * 31 + 0 before level is added.
        result = result * 31 + (isAsset ? 1 : 0);
        result = result * 31 + (adsLock ? 1 : 0);
        result = result * 31 + level;
        result = result * 31 + points;
        result = result * 31 + score;
        result = result * 31 + stars;
        result = result * 31 + speed;
        result = result * 31 + guitarType;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; tracks prints through each GameTrackDbo's own
        // toString, and a null cover prints as null.
        return "GameSongDbo(author=" + author + ", tracks=" + tracks + ", hash=" + hash + ", slug=" + slug + ", title="
                + title + ", cover=" + cover + ", isAsset=" + isAsset + ", adsLock=" + adsLock + ", level=" + level
                + ", points=" + points + ", score=" + score + ", stars=" + stars + ", speed=" + speed
                + ", guitarType=" + guitarType + ")";
    }
}
