package com.dradario.exitdialog;

/**
 * What the exit dialog reports: it was shown, and which of its buttons or its banner was tapped.
 */
public interface ExitDialogListener {
    void onImpression();

    void onNoClicked();

    void onYesClicked();

    void onBannerClicked();

    void onMoreAppsClicked();
}
