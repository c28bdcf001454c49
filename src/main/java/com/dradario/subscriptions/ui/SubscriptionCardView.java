/*
 * A card view that inflates its own layout into itself. It reads title, price, color and text
 * sizes from app:sc_ attributes, then exposes setters that change the child text views and tint
 * their backgrounds. Every child lookup goes through findCachedView, which keeps findViewById
 * results in a lazily created map. The button, special-offer and border setters only act when the
 * child's background is a GradientDrawable, and otherwise do nothing.
 */
package com.dradario.subscriptions.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dradario.subscriptions.res.ResDimen;
import com.dradario.subscriptions.res.ResDrawable;
import com.dradario.subscriptions.res.ResId;
import com.dradario.subscriptions.res.ResLayout;
import com.dradario.subscriptions.res.ResStyleable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * View representing subscription option including title and price
 *
 * Customize applying attribute values with app:sc prefix
 *
 * Example: app:sc_color="#FFBB10"
 *
 */
public final class SubscriptionCardView extends ConstraintLayout {

    @Deprecated
    public static final SubscriptionCardCompanion companion = new SubscriptionCardCompanion();
    /**
     * Maps a child view id to the View found for it. It is null until the first findCachedView
     * call creates it.
     */
    private HashMap viewCache;

    /**
     * The bitmask i picks defaults. Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr
     * with 0, so mask 6 drops both and mask 4 keeps attrs.
     */
    public SubscriptionCardView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public SubscriptionCardView(Context context) {
        // Mask 6 is 2 | 4, so this ends up as (context, null, 0).
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public SubscriptionCardView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and uses 0 for defStyleAttr.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public SubscriptionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come first, because every setter below finds its children by id inside
        // this inflated layout.
        View.inflate(context, ResLayout.view_subscription_card, (ViewGroup) this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResStyleable.SubscriptionCardView, defStyleAttr, 0);
        String title = typedArray.getString(ResStyleable.SubscriptionCardView_sc_title);
        String price = typedArray.getString(ResStyleable.SubscriptionCardView_sc_price);
        // -1 as an ARGB int is opaque white, so a card without sc_color is tinted white by
        // setColor.
        int color = typedArray.getColor(ResStyleable.SubscriptionCardView_sc_color, -1);
        // -1 marks an attribute that is not set; the size setters skip it and keep the layout's
        // own size.
        int titleTextSize = typedArray.getDimensionPixelSize(ResStyleable.SubscriptionCardView_sc_titleTextSize, -1);
        int priceTextSize = typedArray.getDimensionPixelSize(ResStyleable.SubscriptionCardView_sc_priceTextSize, -1);
        // All values are already copied into locals, so the array can be recycled before the
        // setters run.
        typedArray.recycle();
        setTitleTextSize(titleTextSize);
        setPriceTextSize(priceTextSize);
        // The background must exist before setColor, because the tint list applies to this
        // drawable.
        setBackgroundResource(ResDrawable.ic_subscription_card_bg);
        setClipChildren(false);
        setClipToOutline(false);
        setClipToPadding(false);
        setTitle(title);
        setPrice(price);
        setColor(color);
    }

    /**
     * The value is in pixels, e.g. 48 gives 48 px with no sp scaling; -1 leaves the text size
     * unchanged.
     */
    public final void setTitleTextSize(int dimension) {
        if (dimension != -1) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this
                    .findCachedView(ResId.tv_title);

            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
            // value to pixels.
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        }

    }

    public final void setPriceTextSize(int dimension) {
        if (dimension != -1) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this
                    .findCachedView(ResId.tv_price);
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        }

    }

    /**
     * Throws if the inflated layout has no tv_title child. The title may be null.
     */
    public final void setTitle(String title) {
        AppCompatTextView tv_title = (AppCompatTextView) this.findCachedView(ResId.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
        tv_title.setText((CharSequence) title);
    }

    public final void setPrice(String price) {
        AppCompatTextView tv_price = (AppCompatTextView) this.findCachedView(ResId.tv_price);
        Intrinsics.checkExpressionValueIsNotNull(tv_price, "tv_price");
        tv_price.setText((CharSequence) price);
    }

    /**
     * Tints the whole card background through a tint list, keeping the drawable's shape and
     * changing only its color.
     */
    public final void setColor(int color) {
        ViewCompat.setBackgroundTintList((View) this, ColorStateList.valueOf(color));
    }

    /**
     * Sets the fill color of the button's GradientDrawable background directly; any other
     * background type is left untouched.
     */
    public final void setBtnColor(int color) {
        AppCompatTextView tv_get = (AppCompatTextView) this.findCachedView(ResId.tv_get);
        Intrinsics.checkExpressionValueIsNotNull(tv_get, "tv_get");
        Drawable background = tv_get.getBackground();
        GradientDrawable gradientDrawable;
        if (!(background instanceof GradientDrawable)) {
            gradientDrawable = null;
        } else {
            gradientDrawable = (GradientDrawable) background;
        }

        GradientDrawable drawable = gradientDrawable;
        if (drawable != null) {
            drawable.setColor(color);
        }

    }

    /**
     * A null title throws before any view is touched.
     */
    public final void setBtnTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        AppCompatTextView tv_get = (AppCompatTextView) this.findCachedView(ResId.tv_get);
        Intrinsics.checkExpressionValueIsNotNull(tv_get, "tv_get");
        tv_get.setText(title);
    }

    /**
     * The text is always set first, and only null or blank input hides the label. Visibility is
     * only ever set to GONE here, never back to VISIBLE.
     */
    public final void setSpecialOffer(String title) {
        AppCompatTextView specialOffer = (AppCompatTextView) this
                .findCachedView(ResId.tv_special_offer);

        Intrinsics.checkExpressionValueIsNotNull(specialOffer, "tv_special_offer");
        CharSequence value = (CharSequence) title;
        specialOffer.setText(value);
        // isBlank treats whitespace-only text such as "  " as blank, so that hides the label too.
        if (title == null || StringsKt.isBlank(value)) {
            // This second lookup returns the same view from the cache.
            specialOffer = (AppCompatTextView) this.findCachedView(ResId.tv_special_offer);
            Intrinsics.checkExpressionValueIsNotNull(specialOffer, "tv_special_offer");
            specialOffer.setVisibility(View.GONE);
        }

    }

    public final void setSpecialOfferColor(int color) {
        AppCompatTextView special_offer = (AppCompatTextView) this
                .findCachedView(ResId.tv_special_offer);

        Intrinsics.checkExpressionValueIsNotNull(special_offer, "tv_special_offer");
        Drawable background = special_offer.getBackground();
        GradientDrawable gradientDrawable;
        if (!(background instanceof GradientDrawable)) {
            gradientDrawable = null;
        } else {
            gradientDrawable = (GradientDrawable) background;
        }

        GradientDrawable drawable = gradientDrawable;
        if (drawable != null) {
            drawable.setColor(color);
        }

    }

    /**
     * When enabled, draws a stroke whose width comes from the subscription_card_border_size
     * dimension, in borderColor. When disabled, the stroke width is set to 0 and borderColor is
     * ignored.
     */
    public final void setBordersEnabled(int borderColor, boolean enabled) {
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        int i = resources.getDimensionPixelSize(ResDimen.subscription_card_border_size);
        View borders = this.findCachedView(ResId.borders);
        Intrinsics.checkExpressionValueIsNotNull(borders, "borders");
        Drawable background = borders.getBackground();
        GradientDrawable gradientDrawable;
        if (!(background instanceof GradientDrawable)) {
            gradientDrawable = null;
        } else {
            gradientDrawable = (GradientDrawable) background;
        }

        GradientDrawable drawable = gradientDrawable;
        if (!enabled) {
            if (drawable == null) {
                return;
            }

            // A zero width with color 0 (transparent) removes the visible border.
            drawable.setStroke(0, 0);
        } else {
            if (drawable != null) {
                drawable.setStroke(i, borderColor);
            }

        }
    }

    // Looks up child views by id once and keeps them for later calls.
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(i);
        // An id missing from the layout is stored as null, so each later call for it repeats
        // findViewById.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    private static final class SubscriptionCardCompanion {
    }
}
