/*
 * Maps text keys to display strings through two lookup methods.
 */
package app.localization;

public interface Localizer {
    String localize(String key);

    String getString(String key);
}
