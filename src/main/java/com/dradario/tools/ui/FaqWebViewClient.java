/*
 * Reports each finished page load to the activity's analytics listener. The listener is read at
 * callback time, so one set after onCreate still gets the calls, and nothing happens while it is
 * null.
 */
package com.dradario.tools.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradario.support.analytics.FaqActions;

public final class FaqWebViewClient extends WebViewClient {
    final BaseFaqActivity activity;

    FaqWebViewClient(BaseFaqActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        FaqActions listener = this.activity.getFaqListener();
        if (listener != null) {
            listener.trackFaqOpened();
        }

    }
}
