/*
 * An IOException subtype carrying no message or cause of its own.
 */
package app.net.errors;

import java.io.IOException;

public final class ServerException extends IOException {
}
