/*
 * Base for game assets. It holds a path, the runtime type and a loaded flag, and provides empty
 * lifecycle hooks (load, unload, configure, dispose) that subclasses override. Name-based
 * construction rejects files whose extension is not in the supported list.
 */
package app.assets;

import com.badlogic.gdx.files.FileHandle;

import java.util.Locale;

public abstract class Asset<T> {
	private static final String[] SUPPORTED_EXTENSIONS = {
			".png", ".jpg", // Images
			".ogg", ".wav", ".mp3", // Audio
			".fnt", ".pack", ".etc1", ".ttf" // Others
	};

	protected final String path;
	protected final Class<T> type;
	protected boolean loaded;

	public Asset(FileHandle handle, Class<T> type) {
		// Backslashes become forward slashes, so a\b.png is stored as a/b.png; this constructor
		// skips the extension check.
		this.path = handle.path().replaceAll("\\\\", "/");
		this.type = type;
	}

	public Asset(String name, Class<T> type) {
		// Runs before the fields are set, and before any subclass fields exist, so an override
		// must not rely on subclass state.
		checkExtension(name);
		this.type = type;
		this.path = name;
	}

	protected void checkExtension(String name) {
		// The match ignores case under a fixed locale, so IMAGE.PNG passes.
		final String lowerName = name.toLowerCase(Locale.ENGLISH);
		boolean isSupported = false;
		for (String ext : SUPPORTED_EXTENSIONS) {
			if (lowerName.endsWith(ext)) {
				isSupported = true;
				break;
			}
		}

		if (!isSupported) throw new IllegalArgumentException("File is not supported. See Asset class");
	}

	public void load() {

	}

	public void unload() {

	}

	public void configure() {

	}

	public void dispose() {

	}
}
