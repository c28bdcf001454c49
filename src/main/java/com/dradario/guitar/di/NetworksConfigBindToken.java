/*
 * Empty subclass of y fixed to NetworksConfig; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.NetworksConfig;

public final class NetworksConfigBindToken extends y<NetworksConfig> {}
