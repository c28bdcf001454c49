/*
 * A single completion signal; PromoManager implements it by completing its subject once.
 */
package com.dradario.guitar.promo;

public interface PromoLifecycle {

    void complete();
}
