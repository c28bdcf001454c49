/*
 * Swaps libGDX Texture's static managedTextures map for a TextureMap by reflection. forceSetField
 * makes the field accessible, clears its final bit through Field's accessFlags and writes the new
 * map. Missing-field and access errors there go to the optional callback; anything else is
 * rethrown unchanged.
 */
package app.texture;

import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ManagedTextureUnlocker {
    public static void replaceManagedTextures$default(Function1 onException, int mask, Object unused) {
        // Mask bit 1 means no callback was passed, so errors caught in forceSetField are silently
        // dropped.
        if ((mask & 1) != 0) {
            onException = null;
        }

        replaceManagedTextures(onException);
    }

    // Replaces Texture's static managed texture map with a TextureMap
    public static final void replaceManagedTextures(Function1<? super Exception, Unit> onException) {
        try {
            // A missing managedTextures field fails here, outside forceSetField, so it is rethrown
            // rather than given to onException.
            Field managedTextures = Texture.class.getDeclaredField("managedTextures");
            forceSetField(managedTextures, new TextureMap(), onException);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final void forceSetField(Field field, Object val, Function1<? super Exception, Unit> onException) {
        try {
            field.setAccessible(true);
            Field modifiersField = Field.class.getDeclaredField("accessFlags");
            modifiersField.setAccessible(true);
            // Clear the final modifier so the static field can be written
            modifiersField.setInt(field, field.getModifiers() & -17);
            field.set((Object) null, val);
        } catch (NoSuchFieldException e) {
            if (onException != null) {
                onException.invoke(e);
            }
        } catch (IllegalAccessException e) {
            if (onException != null) {
                onException.invoke(e);
            }
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
