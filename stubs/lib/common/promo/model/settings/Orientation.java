// Stand-in: the maker's promo library (lib.common.promo), which can't be had: the screen orientation of the promo screens.
package lib.common.promo.model.settings;

public enum Orientation {
    LANDSCAPE
}
