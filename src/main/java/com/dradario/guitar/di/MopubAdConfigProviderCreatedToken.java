/*
 * Empty subclass of y fixed to MopubAdConfigProvider, the created-type token for AdConfigProvider.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.ads.MopubAdConfigProvider;

import f.f.a.a.y;

public final class MopubAdConfigProviderCreatedToken extends y<MopubAdConfigProvider> {}
