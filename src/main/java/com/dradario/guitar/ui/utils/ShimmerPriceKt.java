package com.dradario.guitar.ui.utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dradario.guitar.game.player.R;

import kotlin.i0.d.r;

public final class ShimmerPriceKt {
    public static final void startShimmerForPrice(ShimmerFrameLayout shimmerFrameLayout) {
        r.e(shimmerFrameLayout, "$this$startShimmerForPrice");
        shimmerFrameLayout.setBackgroundResource(R.drawable.bg_shimmer);
        com.facebook.shimmer.b.a builder = new com.facebook.shimmer.b.a();
        builder.f(0.5f);
        builder.j(800L);
        builder.i(0.4f);
        builder.o(0.3f);
        builder.s(1);
        builder.g(true);
        builder.n(1.0f);
        shimmerFrameLayout.b(builder.a());
        shimmerFrameLayout.c();
    }

    public static final void stopShimmerForPrice(ShimmerFrameLayout shimmerFrameLayout) {
        r.e(shimmerFrameLayout, "$this$stopShimmerForPrice");
        shimmerFrameLayout.setBackgroundResource(0);
        com.facebook.shimmer.b.a builder = new com.facebook.shimmer.b.a();
        builder.f(1.0f);
        builder.n(1.0f);
        shimmerFrameLayout.b(builder.a());
        shimmerFrameLayout.d();
    }
}
