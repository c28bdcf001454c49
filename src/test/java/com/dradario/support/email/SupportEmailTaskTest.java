package com.dradario.support.email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportEmailTaskTest {

    @Test
    public void theMailCarriesTheDeviceAppAndRegionLines() throws Exception {
        AtomicReference<SupportMailParams> ready = new AtomicReference<>();
        new SupportEmailTask(RuntimeEnvironment.getApplication()).send(
                new EmailParams("support@company.example", null),
                new UserParams(true, Collections.emptyMap()),
                params -> {
                    ready.set(params);
                    return kotlin.z.a;
                });
        long deadline = System.currentTimeMillis() + 10_000;
        while (ready.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent mail = SupportMailIntent.create(ready.get());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Guitar support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android version: " + Build.VERSION.RELEASE + "\n"
                + "App version: 1.0\n"
                + "Bundle version: 1\n"
                + "PRO: true\n"
                + "Region: " + Locale.getDefault() + "\n"));
    }
}
