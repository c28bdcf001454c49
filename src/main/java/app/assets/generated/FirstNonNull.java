/*
 * Kotlin Function2 singleton that returns its first argument unless it is null, and otherwise the
 * second. FontAsset chains calls to it to keep the first font lookup that found a file.
 */
package app.assets.generated;

import com.badlogic.gdx.files.FileHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the first handle unless it is null, otherwise the second one.
 */
final class FirstNonNull extends Lambda<FileHandle> implements Function2<FileHandle, FileHandle, FileHandle> {
    public static final FirstNonNull INSTANCE;

    FirstNonNull() {
        // The 2 passed to Lambda is the function's arity.
        super(2);
    }

    @Override
    public final FileHandle invoke(FileHandle first, FileHandle second) {
        return first == null ? second : first;
    }

    static {
        FirstNonNull instance = new FirstNonNull();
        INSTANCE = instance;
    }
}
