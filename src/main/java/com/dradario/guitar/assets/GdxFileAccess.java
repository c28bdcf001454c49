/*
 * Reads files through a libGDX FileHandleResolver, returning either an input stream or a
 * java.io.File for a path. The constructor is private, so the two nested classes are the only
 * subclasses, and each fixes the resolver: one resolves internal (packaged) paths, the other
 * absolute filesystem paths. Every call resolves the path again; no handle is cached.
 */
package com.dradario.guitar.assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.InputStream;

import app.files.FileProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class GdxFileAccess implements FileProvider {

    private final FileHandleResolver resolver;

    private GdxFileAccess(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    private FileHandle fileHandle(String path) {
        return resolver.resolve(path);
    }

    @Override
    public InputStream openStream(String path) {
        // The Kotlin intrinsics throw at once on a null path or a null result, so callers never
        // get null back.
        Intrinsics.checkNotNullParameter(path, "path");
        InputStream read = fileHandle(path).read();
        Intrinsics.checkNotNullExpressionValue(read, "fileHandle(path).read()");
        return read;
    }

    @Override
    public File get(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        File file = fileHandle(path).file();
        Intrinsics.checkNotNullExpressionValue(file, "fileHandle(path).file()");
        return file;
    }

    public static final class Internal extends GdxFileAccess {
        public Internal() {
            super(new InternalFileHandleResolver());
        }
    }

    public static final class Absolute extends GdxFileAccess {
        public Absolute() {
            super(new AbsoluteFileHandleResolver());
        }
    }
}
