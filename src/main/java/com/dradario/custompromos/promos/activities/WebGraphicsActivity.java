/*
 * Shows web content from either a URL or raw HTML passed in the intent extras, and returns
 * RESULT_OK to the caller when the close button is tapped. onCreate binds the views, enables
 * JavaScript, picks the content source and wires up the close button.
 */
package com.dradario.custompromos.promos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dradario.custompromos.AppResources;

public class WebGraphicsActivity extends PromoActivity {

    public static final String URL_EXTRA
            = WebGraphicsActivity.class.getCanonicalName() + ".Url";

    public static final String HTML_EXTRA
            = WebGraphicsActivity.class.getCanonicalName() + ".Html";

    private WebView webView;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_web_graphics);
        webView = findViewById(AppResources.ViewIds.webView);
        closeButton = findViewById(AppResources.ViewIds.buttonClose);

        Bundle extras = getIntent().getExtras();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        String url = extras.getString(URL_EXTRA);
        // The URL extra wins when both extras are present, and the HTML extra is rendered, with no
        // base URL, only when the URL is absent.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, extras.getString(HTML_EXTRA), "text/html", "utf-8", null);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries a fixed string under the key param_result, which the caller
                // reads in onActivityResult.
                Bundle conData = new Bundle();
                conData.putString("param_result", "Thanks Thanks");
                Intent intent = new Intent();
                intent.putExtras(conData);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
