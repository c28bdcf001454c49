package com.dradario.gdpr.base;

/**
 * Gives the device's advertising id (a blocking call: not on the main thread).
 */
public interface LimitMapper {
    String getAdvertisingId();
}
