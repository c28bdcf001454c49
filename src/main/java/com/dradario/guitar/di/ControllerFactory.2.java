package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import com.dradario.guitar.songlist2.LevelUpSound;

import f.f.a.a.h_2;

import kotlin.i0.c.p;
import kotlin.i0.d.r;
import kotlin.i0.d.s;

/**
 * The fragment is only checked and takes no part in building the result.
 */
final class LevelUpSoundFactory extends s<LevelUpSound> implements p<h_2, Fragment, LevelUpSound> {

    public static final LevelUpSoundFactory INSTANCE = new LevelUpSoundFactory();

    @Override
    public final LevelUpSound invoke(h_2 $receiver, Fragment fragment) {
        r.e($receiver, "$receiver");
        r.e(fragment, "it");
        // Each call makes a new LevelUpSound from the app.audio Preferences2 under
        // RepositoryTokenB.
        return new LevelUpSound($receiver.a().b(new RepositoryTokenB(), null));
    }

    LevelUpSoundFactory() {
        super(2);
    }
}
