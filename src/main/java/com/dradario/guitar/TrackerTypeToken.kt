/*
 * Subclass of y over SessionManager, which initTracker uses to obtain it.
 */
package com.dradario.guitar

import f.f.a.a.y
import app.session.SessionManager

internal class TrackerTypeToken : y<SessionManager>()
