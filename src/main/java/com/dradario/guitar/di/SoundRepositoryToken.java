/*
 * Names a subclass of y whose type argument is EventTracker.
 */
package com.dradario.guitar.di;

import app.analytics.events.EventTracker;

import f.f.a.a.y;

public final class SoundRepositoryToken extends y<EventTracker> {
}
