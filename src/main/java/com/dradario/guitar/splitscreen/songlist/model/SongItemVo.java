/*
 * Value object for one song row: id, title, optional cover image URL, featured flag, score, stars,
 * level and two lock flags. Only id and title are null-checked, so imageUrl may be null. The
 * ads-lock flag is the only field that can change, through setAdsLocked. It is part of equals and
 * hashCode, so changing it on an instance used as a hash-set element or map key changes its hash.
 */
package com.dradario.guitar.splitscreen.songlist.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SongItemVo {
    @NotNull
    private final String songId;

    @NotNull
    public final String getSongId() {
        return this.songId;
    }

    @NotNull
    private final CharSequence title;

    @NotNull
    public final CharSequence getTitle() {
        return this.title;
    }

    /**
     * May be null. equals treats two null URLs as equal, and hashCode counts null as 0.
     */
    private final String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    private final boolean isFeatured;

    public final boolean isFeatured() {
        return this.isFeatured;
    }

    private final int score;

    public final int getScore() {
        return this.score;
    }

    private final int stars;

    public final int getStars() {
        return this.stars;
    }

    private final int level;

    public final int getLevel() {
        return this.level;
    }

    private final boolean isLockedByLevel;

    public final boolean isLockedByLevel() {
        return this.isLockedByLevel;
    }

    private boolean isAdsLocked;

    public final boolean isAdsLocked() {
        return this.isAdsLocked;
    }

    /**
     * Lets the ads lock be set or cleared on an existing item without building a new one.
     */
    public final void setAdsLocked(boolean isAdsLocked) {
        this.isAdsLocked = isAdsLocked;
    }

    /**
     * The parameter is named id while the field is songId; toString prints it as id.
     */
    public SongItemVo(@NotNull String id, @NotNull CharSequence title, String imageUrl, boolean isFeatured, int score, int stars, int level, boolean isLockedByLevel, boolean isAdsLocked) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.songId = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.isFeatured = isFeatured;
        this.score = score;
        this.stars = stars;
        this.level = level;
        this.isLockedByLevel = isLockedByLevel;
        this.isAdsLocked = isAdsLocked;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SongItemVo) {
                SongItemVo other = (SongItemVo) o;
                // title is a CharSequence, so areEqual uses that object's own equals. A String
                // title equals only another String with the same characters, not another
                // CharSequence type.
                if (Intrinsics.areEqual(songId, other.songId) && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(imageUrl, other.imageUrl) && isFeatured == other.isFeatured
                        && score == other.score && stars == other.stars && level == other.level
                        && isLockedByLevel == other.isLockedByLevel && isAdsLocked == other.isAdsLocked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (songId != null ? songId.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        // Ints enter the fold directly and booleans as 1 or 0, each step multiplying the running
        // value by 31.
        result = ((((result + (isFeatured ? 1 : 0)) * 31 + score) * 31 + stars) * 31 + level) * 31;
        result = (result + (isLockedByLevel ? 1 : 0)) * 31;
        return result + (isAdsLocked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SongItemVo(id=" + songId + ", title=" + title + ", imageUrl=" + imageUrl + ", isFeatured=" + isFeatured
                + ", score=" + score + ", stars=" + stars + ", level=" + level + ", isLockedByLevel="
                + isLockedByLevel + ", isAdsLocked=" + isAdsLocked + ")";
    }

}
