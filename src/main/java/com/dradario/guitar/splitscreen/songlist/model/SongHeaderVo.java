/*
 * Value object for a song-list section header: the level number, whether that level is locked, and
 * whether the header is shown. equals and hashCode cover all three fields.
 */
package com.dradario.guitar.splitscreen.songlist.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SongHeaderVo {
    private final int level;

    public final int getLevel() {
        return this.level;
    }

    private final boolean isLocked;

    public final boolean isLocked() {
        return this.isLocked;
    }

    private boolean isVisible;

    public final boolean isVisible() {
        return this.isVisible;
    }

    public SongHeaderVo(int level, boolean isLocked, boolean isVisible) {
        this.level = level;
        this.isLocked = isLocked;
        this.isVisible = isVisible;
    }

    // isVisible defaults to true when bit 4 of the mask is set
    public SongHeaderVo(int level, boolean isLocked, boolean isVisible, int mask, DefaultConstructorMarker marker) {
        // With mask 4, 5 or any other value that has the 4 bit set, isVisible becomes true
        // whatever was passed. With mask 0 or 3 the passed value is kept.
        this(level, isLocked, (mask & 4) != 0 ? true : isVisible);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SongHeaderVo) {
                SongHeaderVo other = (SongHeaderVo) o;
                if (level == other.level && isLocked == other.isLocked && isVisible == other.isVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: level 2, locked and visible gives (2*31 + 1)*31 + 1 = 63*31 + 1 = 1954.
        return (level * 31 + (isLocked ? 1 : 0)) * 31 + (isVisible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SongHeaderVo(level=" + level + ", isLocked=" + isLocked + ", isVisible=" + isVisible + ")";
    }

}
