/*
 * Top-level shape of the payload that CatalogApi.getRecords emits. The data array becomes a list
 * of GameSong and the meta object becomes a CatalogMeta. Gson sets both fields directly, and
 * either one stays null when its key is missing.
 */
package com.dradario.guitar.catalog.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogResponse {

    @Expose
    @SerializedName("data")
    private List<GameSong> songs;
    @Expose
    @SerializedName("meta")
    private CatalogMeta meta;

    public CatalogResponse() {
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public final List<GameSong> getSongs() {
        return songs;
    }

    public final CatalogMeta getMeta() {
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CatalogResponse) {
                CatalogResponse catalogResponse = (CatalogResponse) o;
                if (Intrinsics.areEqual(songs, catalogResponse.songs) && Intrinsics.areEqual(meta, catalogResponse.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<GameSong> list = songs;
        // Uses the same mix as CatalogMeta, 31 times the list hash plus the meta hash, with 0 for
        // a null field.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        CatalogMeta catalogMeta = meta;
        return hashCode + (catalogMeta != null ? catalogMeta.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CatalogPOJO(songs=" + songs + ", meta=" + meta + ")";
    }
}
