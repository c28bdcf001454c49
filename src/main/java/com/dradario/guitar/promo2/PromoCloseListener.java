/*
 * Callback for when a promo closes, told whether it ended successfully.
 */
package com.dradario.guitar.promo2;

public interface PromoCloseListener {

    void onClosed(boolean success);

}
