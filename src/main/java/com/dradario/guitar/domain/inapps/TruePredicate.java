/*
 * Lets only true values through; the subscription fragment uses it to filter the premium stream.
 */
package com.dradario.guitar.domain.inapps;

import io.reactivex.functions.Predicate;

final class TruePredicate<T> implements Predicate<Boolean> {
	
	public static final TruePredicate<Object> INSTANCE = new TruePredicate<>();
	
    @Override
    public final boolean test(Boolean it) {
        return it;
    }
}
