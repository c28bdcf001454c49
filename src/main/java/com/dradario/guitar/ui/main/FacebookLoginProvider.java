/*
 * Declares a login that reports FbLoginParams, a value holder for a possibly null profile picture
 * URL, plus a direct lookup of that URL.
 */
package com.dradario.guitar.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface FacebookLoginProvider {

     /**
      * The callback may never be invoked; FacebookAuthManager skips it when a profile already
      * exists.
      */
     void login(Function1<? super FbLoginParams, Unit> callback);

    String getProfilePictureUrl();

    /**
     * Equality and hash use only profilePicture: two null pictures are equal and hash to 0.
     */
    public final class FbLoginParams {
        private final String profilePicture;

        public final String getProfilePicture() {
            return this.profilePicture;
        }

        public FbLoginParams(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        @Override
        public int hashCode() {
            String picture = this.profilePicture;
            return picture != null ? picture.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "FbLoginParams(profilePicture=" + this.profilePicture + ")";
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof FbLoginParams) {
                    FbLoginParams params = (FbLoginParams)other;
                    if(Intrinsics.areEqual(this.profilePicture, params.profilePicture)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
