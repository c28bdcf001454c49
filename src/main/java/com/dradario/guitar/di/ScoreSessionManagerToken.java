/*
 * Empty subclass of y fixed to SessionManager; ScoreFactory fetches the session manager with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.session.SessionManager;

public final class ScoreSessionManagerToken extends y<SessionManager> {}
