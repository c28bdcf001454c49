/*
 * Base handler for exit dialog events: each callback logs an analytics event tagged with the
 * selected app, and the yes, banner and more-apps paths then call the subclass hook onDialogClosed
 * and finish the attached activity. The activity is held weakly and the selected app is set from
 * outside, so attachActivity must run before any click handler, as ExitDialogs.show does. Banner
 * clicks open the selected app through the cross-promo opener with a store link, and more-apps
 * opens the store developer page.
 */
package com.dradario.exitdialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dradario.promo.crosspromo.CrossPromoApp;
import com.dradario.promo.crosspromo.CrossPromoLink;
import com.dradario.promo.crosspromo.CrossPromoOpener;

import java.lang.ref.WeakReference;
import java.util.Collections;

import f.sdk.analytics.Analyst;

public abstract class BaseExitDialogListener implements ExitDialogListener {
    private final CrossPromoOpener crossPromo;
    private final Analyst analytics;

    /**
     * Null until attachActivity; the click paths read it without a null check.
     */
    private WeakReference<Activity> activityRef;
    private ExitApp selectedApp;
    /**
     * Has no setter here, so store links are always built for GOOGLE_PLAY.
     */
    private Store store = Store.GOOGLE_PLAY;

    protected BaseExitDialogListener(Analyst analytics, CrossPromoOpener crossPromo) {
        this.analytics = analytics;
        this.crossPromo = crossPromo;
    }

    @Override
    public void onImpression() {
        logEvent("exit_impression");
    }

    @Override
    public void onNoClicked() {
        logEvent("exit_no");
    }

    @Override
    public void onYesClicked() {
        logEvent("exit_yes");
        onDialogClosed();
        finishActivity();
    }

    @Override
    public void onBannerClicked() {
        logEvent("exit_banner_click");
        openCrossPromo();
    }

    @Override
    public void onMoreAppsClicked() {
        logEvent("exit_moreapps_click");
        openDeveloperPage();
    }

    protected void finishActivity() {
        WeakReference<Activity> activityRef = BaseExitDialogListener.this.activityRef;
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected abstract void onDialogClosed();

    protected final void openCrossPromo() {
        WeakReference<Activity> activityRef = BaseExitDialogListener.this.activityRef;
        Activity activity = activityRef.get();
        if (activity != null) {
            // The current app's own enum entry supplies the referrer tag for the link; it is null
            // when this package is not listed in ExitApp.
            ExitApp exitApp = ExitDialogs.findAppByPackage(activity.getPackageName());
            ExitApp app = BaseExitDialogListener.this.selectedApp;
            if (app != null) {
                CrossPromoOpener opener = BaseExitDialogListener.this.crossPromo;
                CrossPromoApp.Companion companion = CrossPromoApp.Companion;
                String packageName = activity.getPackageName();
                opener.open(companion.fromPackageName(packageName), CrossPromoApp.Companion.findByPackageName(app.getPkgName()), new CrossPromoLink.Url(BaseExitDialogListener.this.store.getAppUrl(exitApp, app)));
            }
            // Closing and finishing happen even without a selected app, but not when the activity
            // is already gone.
            onDialogClosed();
            finishActivity();
        }
    }

    protected final void openDeveloperPage() {
        WeakReference<Activity> activityRef = BaseExitDialogListener.this.activityRef;
        Activity activity = activityRef.get();
        if (activity != null) {
            BaseExitDialogListener.this.openUrl(activity, BaseExitDialogListener.this.store.getDeveloperUrl());
            onDialogClosed();
            finishActivity();
        }
    }

    protected final void openUrl(Activity activity, String uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));
        // If no app can handle the VIEW intent, nothing is started and no error is raised.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public final void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public final void setSelectedApp(ExitApp selectedApp) {
        this.selectedApp = selectedApp;
    }

    protected final void logEvent(String event) {
        Analyst analyst = analytics;
        if (analyst != null) {
            ExitApp exitApp = selectedApp;
            // The parameter is the enum constant name, such as TUNER, or an empty string when no
            // app is selected.
            String name2 = exitApp != null ? exitApp.name() : null;
            analyst.logEvent(event, Collections.singletonMap("app_name", name2 == null ? "" : name2));
        }
    }
}
