/*
 * Lists the apps that an exit dialog can promote, each with its package, display name, referrer
 * tag and banner image. The dialog text fields start null and are filled by
 * ExitDialogs.resolveAppModel through the setters; since enum constants are single shared
 * instances, those values stay on the constant for later dialogs in the same process.
 */
package com.dradario.exitdialog;

public enum ExitApp {
    REAL_GUITAR("com.dradario.guitar", "RealGuitar", "guitar", R.drawable.exit_dialog_image_guitar_google_free),
    GUITAR_PLAY("com.dradario.guitar.game.player", "GuitarPlay", "guitarplay", R.drawable.exit_dialog_image_guitar_play_google),
    WEDRUM("com.dradario.realdrum2free", "WeDrum", "wedrum", R.drawable.exit_dialog_image_drums_google_free),
    TUNER("com.dradario.guitar.tuner", "Tuner", "tuner", R.drawable.exit_dialog_image_tuner_google_free),
    METRONOME("com.dradario.metronomefree", "Metronome", "metronome", R.drawable.exit_dialog_image_metronome_google_free),
    UKULELE("com.dradario.ukulelefree", "Ukulele", "ukulele", R.drawable.exit_dialog_image_ukulele_google_free),
    PIANO("com.dradario.realpianofree", "PianoOld", "piano", R.drawable.exit_dialog_image_piano_google_free),
    PIANO_CRUSH("com.dradario.piano.games.music.keyboard", "PianoCrush", "pianocrush", R.drawable.exit_dialog_image_piano_crush_google_free),
    XYLOPHONE("com.dradario.xylophonefree", "Xylophone", "xylophone", R.drawable.exit_dialog_image_xylophone_google_free),
    BEATMAKER_GO("com.dradario.drum.pads.machine", "BMG", "bmg", R.drawable.exit_dialog_image_beatmaker_google_free),
    /**
     * Shares its package with BEATMAKER_GO, so ExitDialogs.findAppByPackage, which returns the
     * first match in declaration order, resolves that package to BEATMAKER_GO.
     */
    BEATMAKER_STAR("com.dradario.drum.pads.machine", "BMS", "bms", R.drawable.exit_dialog_image_beatmaker_google_free),
    KARAOKE("com.dradario.karaoke", "Karaoke", "karaoke", 0),
    MUSIC_ZEN("com.dradario.relax", "MusicZen", "musiczen", R.drawable.exit_dialog_image_music_zen_google_free);

    private final String pkgName;
    private final int drawable;
    /**
     * Used by Store.getAppUrl to tag the referrer with the app that showed the dialog, as
     * metronome_popups for METRONOME.
     */
    private final String utm;
    /**
     * Mutable, unlike the package, tag and image: overridden when a feature item supplies a name.
     */
    private String appName;
    private String headerUrl;
    /**
     * A null text makes ExitDialogs.showDialog fall back to its string resources; resolveAppModel
     * copies feature values even when they are null, resetting any earlier override.
     */
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private String description;

    ExitApp(String pkgName, String appName, String utm, int drawable, String headerUrl, String positiveText, String negativeText, String neutralText, String description) {
        this.pkgName = pkgName;
        this.appName = appName;
        this.utm = utm;
        this.drawable = drawable;
        this.headerUrl = headerUrl;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.description = description;
    }

    /**
     * Used by every constant, leaving header url, texts and description null until set.
     */
    ExitApp(String pkgName, String appName, String utm, int drawable) {
        this(pkgName, appName, utm, drawable, null, null, null, null, null);
    }

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final int getDrawable() {
        return drawable;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final String getUtm() {
        return utm;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getHeaderUrl() {
        return headerUrl;
    }

    public final void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public final String getNegativeText() {
        return negativeText;
    }

    public final void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public final String getNeutralText() {
        return neutralText;
    }

    public final void setNeutralText(String neutralText) {
        this.neutralText = neutralText;
    }

    public final String getPositiveText() {
        return positiveText;
    }

    public final void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }
}
