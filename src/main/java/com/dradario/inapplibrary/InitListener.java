package com.dradario.inapplibrary;

/**
 * Told once the store has connected and reported the products, or that it could not.
 */
public interface InitListener {

    void onInitialized();

    void onInitFailed(Throwable error);
}
