/*
 * A full-screen activity that shows an FAQ page in a WebView built in code. onCreate enables
 * JavaScript, registers a bridge under the name "Android" and a client that reports page loads,
 * then starts FaqLoadTask with the intent's "url" extra and a cache file path. The task reports
 * back through FaqLoadCallbackImpl, which loads the saved file or a fallback page. The bridge gets
 * the analytics listener held when onCreate runs, so setFaqAnalytics must come before that point.
 * onDestroy detaches the callback and then cancels the task.
 */
package com.dradario.tools.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradario.support.faq.FaqJsBridge;
import com.dradario.tools.FaqLoadTask;
import com.dradario.support.analytics.FaqActions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public class BaseFaqActivity extends AppCompatActivity {
    public static final BaseFaqCompanion companion = new BaseFaqCompanion();
    private FaqActions faqListener;
    private FaqLoadTask faqLoadTask;

    public BaseFaqActivity() {
    }

    protected final void setFaqAnalytics(FaqActions listener) {
        this.faqListener = listener;
    }

    protected final FaqActions getFaqListener() {
        return this.faqListener;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; it does, since the content is set at the end of
        // onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Also reapplied in onWindowFocusChanged whenever focus returns.
        ImmersiveMode.enable(this);
        final WebView faqView = new WebView(this);
        // May be null if the intent has no "url" extra; it is passed to the task unchanged.
        String url = this.getIntent().getStringExtra("url");
        // WebView has no app cache since API 33: the page is cached in cacheDir by FaqLoadTask.
        WebSettings webSettings = faqView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "faqView.settings");
        webSettings.setJavaScriptEnabled(true);
        File cacheDir = this.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "cacheDir");
        // A fixed file name, so each instance of this activity reads and writes the same cached
        // page.
        String path = cacheDir.getAbsolutePath() + "/faq.html";
        // The bridge receives the listener value held right now; a later setFaqAnalytics call does
        // not reach it.
        faqView.addJavascriptInterface(new FaqJsBridge(this.faqListener), "Android");
        faqView.setWebViewClient((WebViewClient) new FaqWebViewClient(this));
        this.faqLoadTask = new FaqLoadTask((FaqLoadTask.FaqLoadCallback) (new FaqLoadCallbackImpl(this, faqView, path)));
        FaqLoadTask loadTask = this.faqLoadTask;
        if (loadTask != null) {
            // Parameter order matters: the source url comes first, then the destination file path.
            loadTask.execute(new String[]{url, path});
        }

        this.setContentView((View) faqView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaqLoadTask loadTask = this.faqLoadTask;
        if (loadTask != null) {
            // The callback is cleared before cancelling, so a result that arrives late cannot load
            // into the WebView of a destroyed activity.
            loadTask.setCallback(null);
        }

        loadTask = this.faqLoadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ImmersiveMode.enable(this);
        }

    }

    public static final String toFileUrl(BaseFaqActivity activity, String path) {
        return "file://" + path;
    }

    public static final class BaseFaqCompanion {
    }
}
