/*
 * Shows an in-app promo whose close button appears only after a delay, and whose touch strip opens
 * a URL in a web view. onCreate reads the intent extras, converts the dip sizes to pixels, starts
 * a Timer, and sizes the touch zone and the close button. CloseTimerTask later clears its flag off
 * the UI thread and posts the button reveal back to the UI thread. Back presses check that flag
 * and the web view's visibility, and onDestroy cancels the timer.
 */
package com.dradario.custompromos.promos.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dradario.custompromos.AppResources;

import java.util.Timer;
import java.util.TimerTask;

public class InAppPromoActivity extends GraphicsActivity {

    public static final String CLOSE_TIME_EXTRA =
            InAppPromoActivity.class.getSimpleName() + ".CloseTime";
    public static final String TOUCH_AREA_EXTRA =
            InAppPromoActivity.class.getSimpleName() + ".TouchArea";
    public static final String IS_CLOSE_ICON_FILLED_EXTRA =
            InAppPromoActivity.class.getSimpleName() + ".IsCloseIconFilled";
    public static final String CLOSE_ICON_SIZE_EXTRA =
            InAppPromoActivity.class.getSimpleName() + ".CloseIconSize";

    /**
     * Convert DIP to PX according density
     * @param dip value in dip
     * @return value in pixels
     */
    private static int toPx(int dip) {
        // Uses the system display density and truncates the result: 3 dip at density 2.625 gives
        // 7.875, which is returned as 7.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
    }

    private double closeTimeSeconds;
    private int touchAreaHeightPx;
    private boolean closeIconFilled = true;
    private int closeIconSizePx;

    private View touchZone;
    private WebView webView;
    private CloseTimerTask closeTimerTask;
    private Timer closeTimer;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        touchZone = findViewById(AppResources.ViewIds.touchZone);
        webView = findViewById(AppResources.ViewIds.webView);

        // With no extra the delay is 0, so the task is scheduled to run at once and back presses
        // are accepted almost immediately.
        closeTimeSeconds = getIntent().getDoubleExtra(CLOSE_TIME_EXTRA, 0);
        // A missing touch-area extra yields a height of 0, which leaves the touch zone with no
        // height.
        touchAreaHeightPx = toPx(getIntent().getIntExtra(TOUCH_AREA_EXTRA, 0));
        closeIconFilled = getIntent().getBooleanExtra(IS_CLOSE_ICON_FILLED_EXTRA, true);
        closeIconSizePx = toPx(getIntent().getIntExtra(CLOSE_ICON_SIZE_EXTRA, 0));
        url = getIntent().getStringExtra(URL_EXTRA);

        closeTimer = new Timer();
        closeTimerTask = new CloseTimerTask();
        // The multiply applies before the cast, so fractional seconds are kept: 2.7 s becomes
        // 2700 ms.
        closeTimer.schedule(closeTimerTask, (long) (closeTimeSeconds * 1000));

        ViewGroup.LayoutParams touchZoneParams = touchZone.getLayoutParams();
        touchZoneParams.height = touchAreaHeightPx;
        touchZone.setLayoutParams(touchZoneParams);

        ImageView closeButton = findViewById(AppResources.ViewIds.buttonClose);
        closeButton.setImageResource(closeIconFilled
                ? AppResources.DrawableIds.ic_close_promo_filled
                : AppResources.DrawableIds.ic_close_promo);
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        // Padding is added on each side so that the drawable itself gets closeIconSizePx: a 24-dip
        // icon at density 2 with 8 px of padding top and bottom gives a height of 48 + 16 = 64 px.
        lp.height = closeIconSizePx + closeButton.getPaddingTop() + closeButton.getPaddingBottom();
        lp.width = closeIconSizePx + closeButton.getPaddingRight() + closeButton.getPaddingLeft();
        // The params object was changed in place, so a layout pass is requested to apply the new
        // width and height.
        closeButton.requestLayout();
    }


    @Override
    protected void onDestroy() {
        // Cancelling ends the timer's thread, so a pending CloseTimerTask cannot post to the UI
        // after the activity is gone.
        closeTimer.cancel();
        super.onDestroy();
    }

    public void onTouchZoneClicked(View view) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    protected final int getLayoutId() {
        return AppResources.LayoutIds.activity_in_app_promo;
    }

    @Override
    protected final void applyOrientationLock() {
        setSystemUiFlags(4541);
    }

    @Override
    protected final void handleBackPress() {
        // A visible web view is hidden first, so one back press returns to the promo and a second
        // goes to the parent's handling.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        } else {
            super.handleBackPress();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the close timer has fired.
        if (!closeTimerTask.timerActive) {
            if (webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    private final class CloseTimerTask extends TimerTask {

        private boolean timerActive = true;

        @Override
        public void run() {
            // The flag is cleared before posting, so onBackPressed stops ignoring back as soon as
            // the delay ends, even before the button is drawn.
            timerActive = false;
            // View changes must happen on the main thread, so the reveal is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setCloseButtonVisible(true);
                }
            });
        }
    }

}
