/*
 * Lists the two kinds a PromoTemplate can have.
 */
package app.promo;

public enum PromoType {
    PROMO,
    NOTIFICATION
}
