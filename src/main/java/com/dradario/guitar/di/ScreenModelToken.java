/*
 * y of SongListPresenterImpl; paired with SongListScreenFactory in the first q.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.SongListPresenterImpl;

import f.f.a.a.y;

public final class ScreenModelToken extends y<SongListPresenterImpl> {
}
