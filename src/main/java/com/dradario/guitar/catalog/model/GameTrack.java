/*
 * Holds one entry from a song's tracks array: a type string and a url string, both read by Gson.
 * Equality and hashing use both fields.
 */
package com.dradario.guitar.catalog.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameTrack {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;

    public GameTrack() {
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GameTrack) {
                GameTrack gameTrack = (GameTrack) o;
                // Null-safe on both fields, so two tracks with null type and null url are equal.
                if (Intrinsics.areEqual(type, gameTrack.type) && Intrinsics.areEqual(url, gameTrack.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = type;
        // Example: with both fields null the hash is 0; with a null type and a set url it is
        // url.hashCode().
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        return hashCode + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GameTrackPOJO(type=" + type + ", url=" + url + ")";
    }
}
