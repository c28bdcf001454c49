package com.dradario.custompromos.promos.promo;

/**
 * What happens to a promo being shown: it is seen, accepted or turned down. These are what the
 * campaign limits count and what the promo analytics send.
 */
public enum PromoAction {
    PROMO_IMPRESSION,
    PROMO_CLICKED,
    PROMO_CANCELED
}
