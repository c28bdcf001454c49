// Stand-in: the maker's cross-promotion library, which can't be had; it is only handed to the promo config.
package com.dradario.promo.crosspromo;

public class CrossPromo {
}
