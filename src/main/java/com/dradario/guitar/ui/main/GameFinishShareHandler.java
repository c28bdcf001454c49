/*
 * Turns LevelView calls into actions on a weakly held activity: setLevel opens the system share
 * chooser with text naming the level plus a link, and reset shows the check-internet dialog. Both
 * do nothing once the activity has been collected.
 */
package com.dradario.guitar.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.dradario.guitar.screen.CheckInternetDialog;
import com.dradario.guitar.game.player.R;

import app.screens.LevelView;

import java.lang.ref.WeakReference;

public final class GameFinishShareHandler
    implements LevelView {
    private final WeakReference<Activity> activityRef;

    public GameFinishShareHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void setLevel(final int level) {
        final Activity activity;
        if((activity = this.activityRef.get()) != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            // The level fills the share text's format argument; the URL string is appended after a
            // single space.
            String message = activity.getString(R.string.game_screen_finish_share_text, level);
            String url = activity.getString(R.string.game_screen_finish_share_url);
            intent.putExtra("android.intent.extra.TEXT", message + " "+url);
            Intent chooser = Intent.createChooser(intent, activity.getString(R.string.game_screen_finish_share_title));
            // Started on the calling thread, unlike reset, which posts its work to the UI thread.
            activity.startActivity(chooser);
        }

    }

    @Override
    public void reset() {
        final Activity hostActivity = this.activityRef.get();
        if(hostActivity != null) {
            // The dialog is shown from the UI thread, so reset may be called from any thread.
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    CheckInternetDialog.CheckInternetDialogCompanion companion = CheckInternetDialog.Companion;
                    Activity activity = hostActivity;
                    companion.showCheckInternetDialog(activity);
                }
            });
        }
    }
}
