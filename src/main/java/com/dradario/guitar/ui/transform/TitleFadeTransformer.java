/*
 * ViewPager2 page transformer that fades each page by its distance from centre. While a page is
 * within half a width of centre, it also slides and fades the page's title and description at
 * different rates.
 */
package com.dradario.guitar.ui.transform;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dradario.guitar.onboarding.R;

public final class TitleFadeTransformer implements ViewPager2.PageTransformer {
    private final void translateAndFadeOut(View view, int width, float offset, float factor) {
        view.setTranslationX(width * offset * factor);
        view.setAlpha(1 - Math.abs(offset) * 2);
    }

    private final void translateAndFadeIn(View view, int width, float offset, float factor) {
        view.setTranslationX(width * offset * factor);
        view.setAlpha(1 - offset * 2);
    }

    @Override
    public void transformPage(View view, float position) {
        float distance = Math.abs(position);
        // Alpha is 1 - sqrt(|position|): a page 0.25 away gets 0.5, and any page beyond one page
        // width is fully transparent.
        view.setAlpha(distance <= 1.0F ? 1.0F - (float) Math.sqrt(distance) : 0.0F);
        // Leaving page: at position -0.25 on a 1000 px page, the title moves by 1000*-0.25*1.2 =
        // -300 px with alpha 1-2*0.25 = 0.5, and both texts reach alpha 0 at -0.5.
        if (position >= -0.5F && position < 0.0F) {
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            this.translateAndFadeOut(title, view.getWidth(), position, 1.2F);
            TextView description = (TextView) view.findViewById(R.id.tv_description);
            this.translateAndFadeOut(description, view.getWidth(), position, 1.0F);
        } else if (position >= 0.0F && position <= 0.5F) {
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            // The title's offset trails by 0.1, so it stays put and opaque until 0.1. At 0.3 on a
            // 1000 px page the title shifts 1000*0.2*1.8 = 360 px with alpha 0.6, while the
            // description shifts 660 px with alpha 0.4.
            this.translateAndFadeIn(title, view.getWidth(), Math.max(0.0F, position - 0.1F), 1.8F);
            TextView description = (TextView) view.findViewById(R.id.tv_description);
            this.translateAndFadeIn(description, view.getWidth(), position, 2.2F);
        }
    }
}
