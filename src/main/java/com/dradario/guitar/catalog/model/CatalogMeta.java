/*
 * Holds the meta block of a catalog response: a server timestamp string and one featured GameSong.
 * Gson fills both fields from the server_timestamp and featured_record keys, and the class has no
 * setters. Equality and hashing use exactly these two fields.
 */
package com.dradario.guitar.catalog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogMeta {

    @Expose
    @SerializedName("server_timestamp")
    private String timestamp;
    @Expose
    @SerializedName("featured_record")
    private GameSong featuredSong;

    public CatalogMeta() {
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final GameSong getFeaturedSong() {
        return featuredSong;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CatalogMeta) {
                CatalogMeta catalogMeta = (CatalogMeta) o;
                // Intrinsics.areEqual is null-safe, so two instances whose fields are both null
                // compare equal.
                if (Intrinsics.areEqual(timestamp, catalogMeta.timestamp) && Intrinsics.areEqual(featuredSong, catalogMeta.featuredSong)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = timestamp;
        // A null field hashes as 0, so an empty meta gives 0*31+0 = 0, and one with only a
        // featured song gives that song's hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        GameSong gameSong = featuredSong;
        return hashCode + (gameSong != null ? gameSong.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MetaPOJO(timestamp=" + timestamp + ", featuredSong=" + featuredSong + ")";
    }
}
