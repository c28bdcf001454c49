/*
 * Empty subclass of y fixed to NetworksConfig, naming the type ScreenFactory passes to AdsManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.NetworksConfig;

public final class ScreenNetworksConfigToken extends y<NetworksConfig> {}
