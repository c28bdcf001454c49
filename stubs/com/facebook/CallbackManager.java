// Stand-in: the Facebook SDK's CallbackManager (com.facebook:facebook-core), which can't be had. It hands no result on: no sign-in runs here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
