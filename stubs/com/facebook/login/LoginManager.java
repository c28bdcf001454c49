// Stand-in: the Facebook SDK's LoginManager (com.facebook:facebook-login), which can't be had. A login request reaches no service, so no sign-in succeeds: the profile stays as it is.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "login requested for " + permissions + "; no Facebook service here");
    }

    public void logOut() {
        Profile.setCurrentProfile(null);
    }
}
