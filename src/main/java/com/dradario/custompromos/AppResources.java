/*
 * Gathers the view, drawable and layout ids that the promo pages use, taking them from the game
 * player's generated R class so promo code reaches them through this one holder.
 */
package com.dradario.custompromos;

import com.dradario.guitar.game.player.R;

/**
 * The resources of the promo pages.
 */
public final class AppResources {
    /**
     * Private constructors here and in each nested holder allow no instances; the classes only
     * group constants.
     */
    private AppResources() {
    }

    public static final class ViewIds {
        public static final int touchZone = R.id.touchZone;
        public static final int webView = R.id.webView;
        public static final int buttonClose = R.id.buttonClose;
        public static final int imageView = R.id.imageView;

        private ViewIds() {
        }
    }

    public static final class DrawableIds {
        public static final int ic_close_promo = R.drawable.ic_close_promo;
        public static final int ic_close_promo_filled = R.drawable.ic_close_promo_filled;

        private DrawableIds() {
        }
    }

    public static final class LayoutIds {
        public static final int activity_in_app_promo = R.layout.activity_in_app_promo;
        public static final int activity_web_graphics = R.layout.activity_web_graphics;

        private LayoutIds() {
        }
    }
}
