/*
 * Calls the presenter makes on the offer screen: shimmer on or off, price texts, and the ask-again
 * and connection-error dialogs.
 */
package com.dradario.guitar.ui.specialoffer;

import app.screen.list.ItemData;

public interface SpecialOfferView extends ItemData {
    void hideShimmer();

    void showAskAgainDialog(String message);

    void showConnectionError();

    void showDescription(String description);

    void showLeague(String league);

    void showShimmer();
}
