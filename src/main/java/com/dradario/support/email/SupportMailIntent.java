package com.dradario.support.email;

import android.content.Intent;
import android.net.Uri;

/**
 * The mail app's intent for a support mail: address, subject and body filled in, for the user to
 * send.
 */
public final class SupportMailIntent {
    private SupportMailIntent() {
    }

    public static Intent create(SupportMailParams params) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{params.getAddress()});
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, params.getBody());
        return intent;
    }
}
