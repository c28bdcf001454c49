/*
 * Starts and stops a shimmer loading effect on a price container. startShimmerForPrice sets a
 * shimmer background and an alpha shimmer with base alpha 0.5, highlight alpha 1 and an 800 ms
 * cycle, then starts it. stopShimmerForPrice clears the background and installs a shimmer with
 * base and highlight alpha both 1 before stopping the animation.
 */
package com.dradario.guitar.ui.utils;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dradario.guitar.game.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerPriceKt {
    public static final void startShimmerForPrice(ShimmerFrameLayout shimmerFrameLayout) {
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$this$startShimmerForPrice");
        shimmerFrameLayout.setBackgroundResource(R.drawable.bg_shimmer);
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setBaseAlpha(0.5f);
        // The duration is in milliseconds, so one highlight sweep takes 800 ms.
        builder.setDuration(800L);
        builder.setDropoff(0.4f);
        builder.setIntensity(0.3f);
        builder.setShape(1);
        builder.setClipToChildren(true);
        builder.setHighlightAlpha(1.0f);
        shimmerFrameLayout.setShimmer(builder.build());
        shimmerFrameLayout.startShimmer();
    }

    public static final void stopShimmerForPrice(ShimmerFrameLayout shimmerFrameLayout) {
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$this$stopShimmerForPrice");
        // Resource id 0 removes the background set by startShimmerForPrice.
        shimmerFrameLayout.setBackgroundResource(0);
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setBaseAlpha(1.0f);
        builder.setHighlightAlpha(1.0f);
        shimmerFrameLayout.setShimmer(builder.build());
        shimmerFrameLayout.stopShimmer();
    }
}
