package com.dradario.custompromos.promos.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradario.custompromos.AppResources;

/**
 * A full-screen promo page: the image of IMAGE_URL_EXTRA, a tap area (a click on the promo) and a
 * close button that subclasses show when they choose. Back and the close button go through
 * handleBackPress, which closes the page.
 */
public abstract class GraphicsActivity extends PromoActivity {
    public static final String URL_EXTRA = GraphicsActivity.class.getName() + ".Url";
    public static final String IMAGE_URL_EXTRA = GraphicsActivity.class.getName() + ".ImageUrl";

    private View closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientationLock();
        setContentView(getLayoutId());

        ImageView image = findViewById(AppResources.ViewIds.imageView);
        String imageUrl = getIntent().getStringExtra(IMAGE_URL_EXTRA);
        if (image != null && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this).load(imageUrl).into(image);
        }
        closeButton = findViewById(AppResources.ViewIds.buttonClose);
        closeButton.setOnClickListener(view -> handleBackPress());
        setCloseButtonVisible(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View touchZone = findViewById(AppResources.ViewIds.touchZone);
        if (touchZone != null) {
            touchZone.setOnClickListener(view -> {
                reportClick();
                onTouchZoneClicked(view);
            });
        }
    }

    /** A tap on the tap area, after the click is counted. */
    public void onTouchZoneClicked(View view) {
    }

    protected abstract int getLayoutId();

    /** Sets how the page holds the screen, before its content is set. */
    protected void applyOrientationLock() {
    }

    protected void handleBackPress() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    protected final void setSystemUiFlags(int flags) {
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    protected final void setCloseButtonVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
