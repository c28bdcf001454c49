/*
 * Hands out one shared libGDX InternalFileHandleResolver, built lazily on first request.
 */
package app.assets.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class InternalResolverProvider {
    private static FileHandleResolver resolver = null;

    public static FileHandleResolver getResolver(){
        // Created on the first call; every later call returns that same instance.
        if (resolver == null){
            resolver = new InternalFileHandleResolver();
        }
        return resolver;
    }
}
