package com.dradario.id.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdentityTest {

    @Test
    public void theIdIsTheSameAcrossReadsAndRestarts() throws Exception {
        // at start Android creates the manifest's provider, which sets the identity up
        startProvider();
        String id = DeviceIdentity.INSTANCE.getId();
        assertEquals(id, DeviceIdentity.INSTANCE.getId());

        // a restart: a new process holds nothing; its provider sets the identity up again
        for (String name : new String[]{"application", "cachedId", "localStorage", "idFactory", "remoteStorages"}) {
            Field field = DeviceIdentity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        startProvider();
        assertEquals(id, DeviceIdentity.INSTANCE.getId());
    }

    private static void startProvider() {
        Robolectric.setupContentProvider(DradarioIdContentProvider.class,
                "com.dradario.id.provider.com.dradario.guitar.game.player");
    }
}
