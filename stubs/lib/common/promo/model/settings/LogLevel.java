// Stand-in: the maker's promo library (lib.common.promo), which can't be had: how much the library logs.
package lib.common.promo.model.settings;

public enum LogLevel {
    ERROR
}
