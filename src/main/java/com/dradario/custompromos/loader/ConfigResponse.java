package com.dradario.custompromos.loader;

/**
 * Where the promo config came from.
 */
public final class ConfigResponse {
    private ConfigResponse() {
    }

    public enum Source {
        /** The config server. */
        REMOTE,
        /** The config bundled with the app, read when the server gives none. */
        DEFAULT
    }
}
