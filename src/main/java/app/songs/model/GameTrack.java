/*
 * Describes one track of a song: its kind, a source URL, and a path that can be reassigned later.
 * Equality and hash code cover all three fields, so updating the path changes both. TrackType
 * pairs each kind with a lowercase text value, and its companion maps text back to a kind, falling
 * back to NONE.
 */
package app.songs.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameTrack {
    private final GameTrack.TrackType type;
    private final String url;
    /**
     * The only mutable field; setPath rejects null just as the constructor does.
     */
    private String path;

    public GameTrack(GameTrack.TrackType type, String url, String path) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        this.type = type;
        this.url = url;
        this.path = path;
    }

    public final GameTrack.TrackType getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GameTrack) {
                GameTrack that = (GameTrack)other;
                if (Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.url, that.url) && Intrinsics.areEqual(this.path, that.path)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines type, url and path in that order with multiplier 31, mirroring equals.
     */
    public int hashCode() {
        GameTrack.TrackType type = this.type;
        int pathHash = 0;
        int result = (type != null ? type.hashCode() : 0) * 31;
        String text = this.url;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.path;
        if (text != null) {
            pathHash = text.hashCode();
        }

        return result + pathHash;
    }

    public String toString() {
        return "GameTrack(type=" + this.type + ", url=" + this.url + ", path=" + this.path + ")";
    }

    public static enum TrackType {
        /**
         * NONE carries an empty value and is also the fallback that fromValue returns.
         */
        NONE(""),
        BACKGROUND("background"),
        GAME("game"),
        DRUMS("drums"),
        GUITAR("guitar"),
        PIANO("piano");

        private final String value;

        private TrackType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class TrackTypeCompanion {
            private TrackTypeCompanion() {
            }

            /**
             * Scans the constants in declaration order for an exact, case-sensitive match on
             * value. It leaves it null when the loop runs off the end and returns NONE in that
             * case: "drums" gives DRUMS, while "Drums" or "bass" give NONE. An empty string
             * matches NONE directly.
             */
            public final GameTrack.TrackType fromValue(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                GameTrack.TrackType[] values = GameTrack.TrackType.values();
                int index = 0;

                GameTrack.TrackType it;
                while (true) {
                    if (index < values.length) {
                        it = values[index];
                        if (!Intrinsics.areEqual(it.getValue(), value)) {
                            ++index;
                            continue;
                        }
                    } else {
                        it = null;
                    }
                    break;
                }

                return it == null ? GameTrack.TrackType.NONE : it;
            }

            public TrackTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Shared instance through which callers reach fromValue.
         */
        public static final GameTrack.TrackType.TrackTypeCompanion Companion = new GameTrack.TrackType.TrackTypeCompanion(null);
    }
}
