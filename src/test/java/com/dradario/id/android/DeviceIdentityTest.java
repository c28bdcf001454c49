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
        startProcess();
        String id = DeviceIdentity.INSTANCE.getId();
        assertEquals(id, DeviceIdentity.INSTANCE.getId());

        // a restart
        startProcess();
        assertEquals(id, DeviceIdentity.INSTANCE.getId());
    }

    /**
     * A new process holds nothing (the tests before this one ran in this one); at its start Android
     * creates the manifest's provider, which sets the identity up.
     */
    private static void startProcess() throws Exception {
        for (String name : new String[]{"application", "cachedId", "localStorage", "idFactory", "remoteStorages"}) {
            Field field = DeviceIdentity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Robolectric.setupContentProvider(DradarioIdContentProvider.class,
                "com.dradario.id.provider.com.dradario.guitar.game.player");
    }
}
