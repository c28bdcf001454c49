package com.dradario.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dradario.guitar.game.player.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// FaqActivity (the app's FAQ screen) takes its analytics from the DI container; its base, which
// loads the page, is started here by the same "url" extra.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFaqActivityTest {

    @Test
    public void offlineTheBundledPageIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // nothing listens on port 9 here: the download fails as it does offline
        Intent intent = new Intent(app, BaseFaqActivity.class).putExtra("url", "http://127.0.0.1:9/faq.html");
        ActivityController<BaseFaqActivity> controller = Robolectric.buildActivity(BaseFaqActivity.class, intent);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        BaseFaqActivity activity = controller.setup().get();
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(page).getLastLoadedUrl() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("file:///android_asset/support_tools_default.htm", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = activity.getAssets().open("support_tools_default.htm")) {
            assertTrue(new String(asset.readAllBytes(), "UTF-8").contains("FAQ"));
        }
    }
}
