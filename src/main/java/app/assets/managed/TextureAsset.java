/*
 * Managed Texture asset that applies Linear minification and magnification filters in configure(),
 * which must run after the manager has loaded the texture.
 */
package app.assets.managed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

/**
 * Represents {@link Texture} asset.
 *
 * @see Texture
 * @see ManagedAsset
 */
public class TextureAsset extends ManagedAsset<Texture> {
	private Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
	/**
	 * Initialized from minFilter, which is declared first, so both filters start as Linear.
	 */
	private Texture.TextureFilter magFilter = minFilter;

	public TextureAsset(AssetManager manager, String path) {
		super(manager, path, Texture.class);
	}

	@Override
	public void configure() {
		getAsset().setFilter(minFilter, magFilter);
	}
}
