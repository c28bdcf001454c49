package com.dradario.id.android;

/**
 * A device id: its uuid and when it was created (epoch milliseconds). Of the ids found across the
 * maker's apps, the oldest one wins.
 */
public final class DeviceId {
    private final String uuid;
    private final long timeCreated;

    public DeviceId(String uuid, long timeCreated) {
        this.uuid = uuid;
        this.timeCreated = timeCreated;
    }

    public final String getUuid() {
        return uuid;
    }

    public final long getTimeCreated() {
        return timeCreated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceId)) {
            return false;
        }
        DeviceId other = (DeviceId) obj;
        return uuid.equals(other.uuid) && timeCreated == other.timeCreated;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode() * 31 + Long.hashCode(timeCreated);
    }

    @Override
    public String toString() {
        return "DeviceId(uuid=" + uuid + ", timeCreated=" + timeCreated + ")";
    }
}
