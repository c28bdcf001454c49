/*
 * Managed TextureAtlas asset whose region lookups go straight to the loaded atlas, so the manager
 * must finish loading it before any lookup.
 */
package app.assets.managed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Represents {@link TextureAtlas} asset.
 *
 * @see TextureAtlas
 * @see ManagedAsset
 */
public class AtlasAsset extends ManagedAsset<TextureAtlas> {

	public AtlasAsset(AssetManager manager, String path) {
		super(manager, path, TextureAtlas.class);
	}

	public TextureAtlas.AtlasRegion findRegion(String regionName) {
		return getAsset().findRegion(regionName);
	}

	/**
	 * Picks one frame among regions packed under the same name with an index.
	 */
	public TextureAtlas.AtlasRegion findRegion(String regionName, int index) {
		return getAsset().findRegion(regionName, index);
	}
}
