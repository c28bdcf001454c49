/*
 * Contract for reading and writing a single saved path string.
 */
package com.dradario.guitar.songlist2;

public interface PathStore {

    String getSavedPath();

    void setSavedPath(String path);
}
