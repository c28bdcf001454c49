package com.dradario.id.android;

import java.util.UUID;

/**
 * Makes a new device id: a random uuid stamped with the current time.
 */
public final class IdFactory {
    public final DeviceId create() {
        return new DeviceId(UUID.randomUUID().toString(), System.currentTimeMillis());
    }
}
