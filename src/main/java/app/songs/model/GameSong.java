/*
 * Holds one game song: identifiers, display text, a nullable image URL, lock flags, its tracks,
 * progress counters and fixed settings such as level, speed and guitar type. The id, ads lock,
 * points, score and stars are mutable through setters, and the rest is fixed at construction.
 * Equality and hash code use all fifteen fields, so a song whose progress changes no longer equals
 * its earlier state. isFeatured classifies a song from its id alone.
 */
package app.songs.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GameSong {
    private String id;
    private final String slug;
    private final String artist;
    private final String title;
    /**
     * The only text field the constructor does not null-check; equals, hashCode and toString all
     * accept a null value.
     */
    private final String imageUrl;
    private boolean lockedByLevel;
    private boolean lockedByAds;
    /**
     * Stored as given, not copied; getTracks exposes the same list, so track paths set later are
     * seen through it.
     */
    private final List<GameTrack> tracks;
    private int points;
    private int score;
    private int stars;
    private final int level;
    private final int speed;
    private final int guitarType;
    private final boolean asset;

    public GameSong(String id, String slug, String artist, String title, String imageUrl, boolean lockedByLevel, boolean lockedByAds, List<GameTrack> tracks, int points, int score, int stars, int level, int speed, int guitarType, boolean asset) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.id = id;
        this.slug = slug;
        this.artist = artist;
        this.title = title;
        this.imageUrl = imageUrl;
        this.lockedByLevel = lockedByLevel;
        this.lockedByAds = lockedByAds;
        this.tracks = tracks;
        this.points = points;
        this.score = score;
        this.stars = stars;
        this.level = level;
        this.speed = speed;
        this.guitarType = guitarType;
        this.asset = asset;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isLockedByLevel() {
        return this.lockedByLevel;
    }

    public final boolean isLockedByAds() {
        return this.lockedByAds;
    }

    public final List<GameTrack> getTracks() {
        return this.tracks;
    }

    public final int getPoints() {
        return this.points;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getStars() {
        return this.stars;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getGuitarType() {
        return this.guitarType;
    }

    public final boolean isAsset() {
        return this.asset;
    }


    /**
     * Matches when the id contains "featured" in any letter case or equals "bundle" exactly.
     * "Featured_rock" and "bundle" give true, while "Bundle" and "bundle_2" give false.
     */
    public final boolean isFeatured() {
        return StringsKt.contains(this.id, "featured", true) || Intrinsics.areEqual(this.id, "bundle");
    }

    /**
     * Changing the id changes equals and hashCode, so a song kept in a hash-based set or used as a
     * map key must be removed before and re-added after.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLockedByAds(boolean lockedByAds) {
        this.lockedByAds = lockedByAds;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setStars(int stars) {
        this.stars = stars;
    }

    /**
     * Compares all fifteen fields, with the track lists compared element by element through
     * Intrinsics.areEqual, so two songs with the same id but different scores are not equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GameSong) {
                GameSong that = (GameSong)other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.slug, that.slug) && Intrinsics.areEqual(this.artist, that.artist) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.imageUrl, that.imageUrl) && this.lockedByLevel == that.lockedByLevel && this.lockedByAds == that.lockedByAds && Intrinsics.areEqual(this.tracks, that.tracks) && this.points == that.points && this.score == that.score && this.stars == that.stars && this.level == that.level && this.speed == that.speed && this.guitarType == that.guitarType && this.asset == that.asset) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds each field in declaration order with multiplier 31, counting booleans as 1 or 0 and
     * null text as 0, matching the fields that equals compares.
     */
    public int hashCode() {
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.slug != null ? this.slug.hashCode() : 0)) * 31;
        result = (result + (this.artist != null ? this.artist.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31;
        result = (result + (this.lockedByLevel ? 1 : 0)) * 31;
        result = (result + (this.lockedByAds ? 1 : 0)) * 31;
        int tracksHash = this.tracks != null ? this.tracks.hashCode() : 0;
        result = ((((((result + tracksHash) * 31 + this.points) * 31 + this.score) * 31 + this.stars) * 31 + this.level) * 31 + this.speed) * 31 + this.guitarType;
        result *= 31;

        return result + (this.asset ? 1 : 0);
    }

    /**
     * Labels use the property names isLockedByLevel, isLockedByAds and isAsset rather than the
     * field names.
     */
    public String toString() {
        return "GameSong(id=" + this.id + ", slug=" + this.slug + ", artist=" + this.artist + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", isLockedByLevel=" + this.lockedByLevel + ", isLockedByAds=" + this.lockedByAds + ", tracks=" + this.tracks + ", points=" + this.points + ", score=" + this.score + ", stars=" + this.stars + ", level=" + this.level + ", speed=" + this.speed + ", guitarType=" + this.guitarType + ", isAsset=" + this.asset + ")";
    }
}
