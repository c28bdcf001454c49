/*
 * A one-argument Kotlin function used as an error callback. It casts the argument to Throwable,
 * rejects null, prints the stack trace and returns Unit; the single shared INSTANCE holds no
 * state.
 */
package com.dradario.guitar.ui.subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrintStackTraceHandler extends Lambda implements Function1 {

	@Override
	public final Object invoke(Object object) {
		final Throwable throwable = (Throwable) object;

		Intrinsics.checkParameterIsNotNull(throwable, "it");
		throwable.printStackTrace();
		return Unit.INSTANCE;
	}

	PrintStackTraceHandler() {
		super(1);
	}

	public static final PrintStackTraceHandler INSTANCE = new PrintStackTraceHandler();

}
