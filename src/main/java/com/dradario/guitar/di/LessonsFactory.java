/*
 * Builds a NotesRepository from the application context, a Gson looked up by GsonTypeToken, and a
 * path fixed when the factory is built. Unlike the other factories it has no INSTANCE singleton;
 * Bindings constructs one with data/notes_guitar.json.
 */
package com.dradario.guitar.di;

import android.app.Application;
import android.content.Context;

import com.dradario.guitar.notes.NotesRepository;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LessonsFactory extends Lambda<NotesRepository> implements Function1<f.f.a.a.g0.l, NotesRepository> {

    /**
     * Passed unchanged as the third argument of NotesRepository on every invoke.
     */
    final String path;

    LessonsFactory(String path) {
        super(1);
        this.path = path;
    }

    @Override
    public final NotesRepository invoke(f.f.a.a.g0.l receiver) {
        Application application = receiver.a().b(new ApplicationTypeToken(), null);
        Context applicationContext = application.getApplicationContext();
        Gson gson = receiver.a().b(new GsonTypeToken(), null);
        String str = path;
        return new NotesRepository(applicationContext, gson, str);
    }
}
