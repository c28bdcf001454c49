package com.dradario.guitar.support;

/**
 * The store's licence key. Its parts are not in the tree, so no key is made: get() gives the
 * empty string.
 */
public final class KeyParts {

    private KeyParts() {
    }

    public static String get() {
        return "";
    }
}
