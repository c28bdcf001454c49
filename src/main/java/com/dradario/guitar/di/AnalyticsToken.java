/*
 * Names a subclass of y whose type argument is ScreenNavigator.
 */
package com.dradario.guitar.di;

import app.navigation.ScreenNavigator;

import f.f.a.a.y;

public final class AnalyticsToken extends y<ScreenNavigator> {
}
