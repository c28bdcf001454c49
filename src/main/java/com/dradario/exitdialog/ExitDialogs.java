/*
 * Picks and shows the exit dialog: show resolves which app to promote from an optional remote
 * feature, falling back to the given default, attaches the activity and selected app to the
 * listener, then inflates the layout, loads the app's banner with Glide and wires the three
 * buttons and the banner tap to the listener. resolveAppModel copies the feature's texts onto the
 * shared ExitApp constant, which showDialog then reads, substituting string resources for any null
 * text.
 */
package com.dradario.exitdialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ExitDialogs {
    /**
     * Case-insensitive match on package name; returns the first constant in declaration order, or
     * null when none matches.
     */
    public static final ExitApp findAppByPackage(String pkg) {
        for (ExitApp app : ExitApp.values()) {
            if (app.getPkgName().equalsIgnoreCase(pkg)) {
                return app;
            }
        }
        return null;
    }

    public static final boolean isInstalled(ExitDialogFeature.ExitAppItem item, Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String appId = item.getApp_id();
            // Any lookup failure with NameNotFoundException is reported as not installed; other
            // exceptions propagate.
            if (appId == null) {
                appId = "";
            }
            packageManager.getPackageInfo(appId, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final void showDialog(final Context context, ExitApp model, final ExitDialogListener listener, @StyleRes int theme) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        RequestManager requestManager = Glide.with(context);
        // Applied before load so this request caches all disk data and skips transformations.
        requestManager.applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.noTransformation().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        RequestBuilder<Drawable> request = requestManager.load(model.getDrawable());
        request.into((ImageView) view.findViewById(R.id.exitDialogImageView));
        CharSequence pTxt = model.getPositiveText();
        if (pTxt == null) {
            pTxt = context.getText(R.string.dialog_close_app_yes);
        }
        CharSequence nTxt = model.getNegativeText();
        if (nTxt == null) {
            nTxt = context.getText(R.string.dialog_close_app_no);
        }
        CharSequence cnlTxt = model.getNeutralText();
        if (cnlTxt == null) {
            cnlTxt = context.getText(R.string.dialog_close_app_more);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context, theme)
                .setView(view)
                .setPositiveButton(pTxt, (dialog1, which) -> listener.onYesClicked())
                .setNegativeButton(nTxt, (dialog1, which) -> listener.onNoClicked())
                .setNeutralButton(cnlTxt, (dialog1, which) -> listener.onMoreAppsClicked())
                .show();
        // The banner listener is set after show() and cancels the dialog before notifying the
        // listener, so the dialog is dismissed before the cross promo opens.
        ImageView exitDialogImageView = (ImageView) view.findViewById(R.id.exitDialogImageView);
        exitDialogImageView.setOnClickListener(v -> {
            dialog.cancel();
            listener.onBannerClicked();
        });
        // Reported once per display, after the dialog is shown.
        listener.onImpression();
    }

    @UiThread
    public static final void show(Activity activity, ExitApp defaultModel, ExitDialogFeature feature, BaseExitDialogListener listener, @StyleRes int theme) {
        ExitApp appModel = resolveAppModel(feature, (Context) activity);
        if (appModel != null) {
            defaultModel = appModel;
        }
        // Must precede showDialog: click callbacks read the attached activity and log the selected
        // app.
        listener.attachActivity(activity);
        listener.setSelectedApp(defaultModel);
        showDialog(activity, defaultModel, listener, theme);
    }

    public static void showWithDefaultTheme(Activity activity, ExitApp defaultModel, ExitDialogFeature feature, BaseExitDialogListener listener, int i, int mask, Object marker) {
        // When bit 16 of mask is set, the passed theme is ignored and the AppCompat light alert
        // dialog theme is used.
        if ((mask & 16) != 0) {
            i = R.style.Theme_AppCompat_Light_Dialog_Alert;
        }

        show(activity, defaultModel, feature, listener, i);
    }

    public static final ExitApp resolveAppModel(ExitDialogFeature feature, Context context) {
        ExitDialogFeature.ExitAppItem[] exitApps = feature == null ? null : feature.getExitApps();
        if (exitApps != null) {
            for (ExitDialogFeature.ExitAppItem item : exitApps) {
                // Only items whose package is not installed are considered; the first such item
                // decides the result, returning null when its package is not in ExitApp, without
                // checking later items.
                if (!isInstalled(item, context)) {
                    ExitApp appModel = findAppByPackage(item.getApp_id());
                    if (appModel != null) {
                        String name = item.getApp_name();
                        if (name != null) {
                            appModel.setAppName(name);
                        }
                        // These setters overwrite values from any earlier call, including with
                        // null.
                        appModel.setDescription(feature.getDescription());
                        appModel.setHeaderUrl(feature.getHeaderUrl());
                        appModel.setPositiveText(feature.getPositiveText());
                        appModel.setNegativeText(feature.getNegativeText());
                        appModel.setNeutralText(feature.getNeutralText());
                        return appModel;
                    }
                    return null;
                }
            }

        }
        return null;
    }
}
