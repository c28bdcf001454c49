/*
 * Receives FaqLoadTask results for a BaseFaqActivity and turns them into WebView loads. loadPath
 * shows the file the task produced. loadDefault shows the page cached at filePath, or the bundled
 * asset page when that file does not exist.
 */
package com.dradario.tools.ui;

import android.webkit.WebView;

import com.dradario.tools.FaqLoadTask;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FaqLoadCallbackImpl implements FaqLoadTask.FaqLoadCallback {
    final BaseFaqActivity activity;
    final WebView view;
    final String filePath;

    FaqLoadCallbackImpl(BaseFaqActivity activity, WebView view, String filePath) {
        this.activity = activity;
        this.view = view;
        this.filePath = filePath;
    }

    @Override
    public final void loadPath(String path) {
        // A null path throws before anything is loaded.
        Intrinsics.checkParameterIsNotNull(path, "path");
        this.view.loadUrl(BaseFaqActivity.toFileUrl(this.activity, path));
    }

    // Falls back to the cached page, or to the bundled default page if none is cached.
    @Override
    public final void loadDefault() {
        // Existence is checked at call time, so a file saved by an earlier successful load still
        // counts.
        if ((new File(this.filePath)).exists()) {
            this.view.loadUrl(BaseFaqActivity.toFileUrl(this.activity, this.filePath));
        } else {
            this.view.loadUrl("file:///android_asset/support_tools_default.htm");
        }

    }
}
