/*
 * Empty subclass of y fixed to UserSessionCounter, the created-type token for SessionCounter.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.ads.UserSessionCounter;

import f.f.a.a.y;

public final class UserSessionCounterCreatedToken extends y<UserSessionCounter> {}
