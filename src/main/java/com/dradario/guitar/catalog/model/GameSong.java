/*
 * Describes one catalog song as Gson reads it from a data entry or from featured_record: text
 * fields, an int guitar type, a list of GameTrack entries, two boolean flags and three int values.
 * The getters only expose the fields; nothing here checks or derives them. equals and hashCode
 * cover all twelve fields, so two songs match only when every field, including the nested track
 * list, matches.
 */
package com.dradario.guitar.catalog.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameSong {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("cover")
    private String cover;
    /**
     * Kept as a raw int, and this class gives no meaning to its values.
     */
    @Expose
    @SerializedName("guitar_type")
    private int guitarType;
    @Expose
    @SerializedName("slug")
    private String slug;
    /**
     * Stays null, not empty, when the JSON has no tracks key; whether two lists are equal depends
     * on GameTrack.equals.
     */
    @Expose
    @SerializedName("tracks")
    private List<GameTrack> tracks;
    @Expose
    @SerializedName("ads_lock")
    private boolean adsLock;
    @Expose
    @SerializedName("deleted")
    private boolean deleted;
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("points")
    private int points;
    @Expose
    @SerializedName("speed")
    private int speed;

    public GameSong() {
    }

    public final String getId() {
        return id;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCover() {
        return cover;
    }

    public final int getGuitarType() {
        return guitarType;
    }

    public final String getSlug() {
        return slug;
    }

    public final List<GameTrack> getTracks() {
        return tracks;
    }

    public final boolean getAdsLock() {
        return adsLock;
    }

    public final boolean getDeleted() {
        return deleted;
    }

    public final int getLevel() {
        return level;
    }

    public final int getPoints() {
        return points;
    }

    public final int getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GameSong) {
                GameSong gameSong = (GameSong) o;
                // Compares the fields in declaration order, reference fields through null-safe
                // Intrinsics.areEqual and primitive fields with ==.
                if (Intrinsics.areEqual(id, gameSong.id) && Intrinsics.areEqual(author, gameSong.author) && Intrinsics.areEqual(title, gameSong.title) && Intrinsics.areEqual(cover, gameSong.cover) && guitarType == gameSong.guitarType && Intrinsics.areEqual(slug, gameSong.slug) && Intrinsics.areEqual(tracks, gameSong.tracks) && adsLock == gameSong.adsLock && deleted == gameSong.deleted && level == gameSong.level && points == gameSong.points && speed == gameSong.speed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h*31 + field, with nulls counting as 0 and
        // booleans as 1 or 0; int overflow wraps silently.
        String str = id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = author;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str = title;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = cover;
        hashCode = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + guitarType) * 31;
        str = slug;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List<GameTrack> tracks = this.tracks;
        hashCode = (hashCode + (tracks != null ? tracks.hashCode() : 0)) * 31;
        int i = adsLock ? 1 : 0;
        hashCode = (hashCode + i) * 31;
        i = deleted ? 1 : 0;
        // Example: with every field at its default except level = 1, this gives ((1*31)+0)*31+0 =
        // 961.
        return ((((((hashCode + i) * 31) + level) * 31) + points) * 31) + speed;
    }

    @Override
    public String toString() {
        // Nested tracks print through each GameTrack's own toString.
        return "GameSongPOJO(id=" + id + ", author=" + author + ", title=" + title + ", cover=" + cover + ", guitarType=" + guitarType + ", slug=" + slug + ", tracks=" + tracks + ", adsLock=" + adsLock + ", deleted=" + deleted + ", level=" + level + ", points=" + points + ", speed=" + speed + ")";
    }
}
