/*
 * Empty subclass of y fixed to MediationNetworksConfig, the created-type token for NetworksConfig.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.config.MediationNetworksConfig;

public final class MediationNetworksConfigCreatedToken extends y<MediationNetworksConfig> {}
