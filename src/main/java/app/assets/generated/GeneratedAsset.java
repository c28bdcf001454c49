/*
 * Name-based asset base that exposes the inherited loaded flag through isLoaded.
 */
package app.assets.generated;

import app.assets.Asset;

public class GeneratedAsset<T> extends Asset<T> {
	public GeneratedAsset(String name, Class<T> type) {
		super(name, type);
	}

	public boolean isLoaded() {
		return loaded;
	}
}
