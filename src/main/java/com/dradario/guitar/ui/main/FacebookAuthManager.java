/*
 * Runs a Facebook login from a fragment. login asks for the public profile and reports the new
 * profile's picture URL to the callback through a profile tracker. Activity results go to the
 * callback manager, and the tracker is stopped when the fragment is destroyed.
 */
package com.dradario.guitar.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;

import com.dradario.guitar.dialogs.BaseFragment;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FacebookAuthManager
    extends BaseFragment
    implements FacebookLoginProvider {

    /**
     * Held weakly; login passes whatever get returns, which is null once the activity is
     * collected.
     */
    private final WeakReference<Activity> activityRef;
    private final CallbackManager callbackManager;
    private ProfileTracker profileTracker;

    public FacebookAuthManager(Activity activity) {
        super();
        this.activityRef = new WeakReference(activity);
        this.callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void login(final Function1<? super FbLoginParams, Unit> callback) {
        // With a profile already present, the callback is never invoked.
        if(Profile.getCurrentProfile() != null) {
            return;
        }

        // The tracker fires on each later profile change too, and it passes getProfilePictureUrl
        // at that moment, which is null when the new profile is null.
        this.profileTracker = (ProfileTracker)(new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                callback.invoke(new FbLoginParams(getProfilePictureUrl()));
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activityRef.get(), kotlin.collections.CollectionsKt.listOf("public_profile"));
    }

    @Override
    public String getProfilePictureUrl() {
        String id;
        Profile profile = Profile.getCurrentProfile();
        if(profile != null) {
            id = profile.getId();
        } else {
            id = null;
        }
        // Null when there is no current profile or it has no id.
        return id != null ? "https://graph.facebook.com/" + id + "/picture?type=large" : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK's login result reaches the callback manager only through this, so the host must
        // route activity results here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        ProfileTracker tracker = this.profileTracker;
        if(tracker != null) {
            tracker.stopTracking();
        }
    }
}
