/*
 * Chooses, for a given song, the file provider its assets are read through.
 */
package com.dradario.guitar.assets;

import app.songs.model.GameSong;
import app.files.FileProvider;

public interface AssetSourceFactory {

    FileProvider createSource(GameSong song);

}
