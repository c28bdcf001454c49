package com.dradario.exitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dradario.promo.crosspromo.CrossPromo;

import f.sdk.analytics.Analyst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitDialogsTest {
    private Activity activity;
    private AlertDialog dialog;

    @Before
    public void showTheDialog() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseExitDialogListener listener = new BaseExitDialogListener(new Analyst(), new CrossPromo(activity)) {
            @Override
            protected void onDialogClosed() {
            }
        };
        // mask 16: the default theme, as a Kotlin call without a theme argument
        ExitDialogs.showWithDefaultTheme(activity, ExitApp.TUNER, null, listener, 0, 16, null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void tap(int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesFinishesTheActivity() {
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noStays() {
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBannerOpensItsAppsStorePage() {
        dialog.findViewById(R.id.exitDialogImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dradario.guitar.tuner"
                + "&referrer=utm_source%3Dguitarplay_popups", opened.getDataString());
        assertTrue(activity.isFinishing());
    }
}
