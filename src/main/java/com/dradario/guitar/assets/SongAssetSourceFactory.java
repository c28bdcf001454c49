/*
 * Picks the file provider for a song: songs flagged as assets are read through internal paths, all
 * others through absolute paths, with a new provider on each call.
 */
package com.dradario.guitar.assets;

import app.songs.model.GameSong;
import app.files.FileProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SongAssetSourceFactory implements AssetSourceFactory {

    @Override
    public FileProvider createSource(GameSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        return song.isAsset() ? new GdxFileAccess.Internal() : new GdxFileAccess.Absolute();
    }
}
