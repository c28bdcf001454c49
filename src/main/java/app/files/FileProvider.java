/*
 * Resolves paths to readable streams or File handles.
 */
package app.files;

import java.io.File;
import java.io.InputStream;

public interface FileProvider {
    InputStream openStream(String path);
    File get(String path);
}
