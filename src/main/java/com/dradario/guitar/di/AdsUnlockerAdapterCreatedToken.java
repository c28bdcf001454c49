/*
 * Empty subclass of y fixed to AdsUnlockerAdapter, the created-type token for the ContentUnlocker
 * binding.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.AdsUnlockerAdapter;

import f.f.a.a.y;

public final class AdsUnlockerAdapterCreatedToken extends y<AdsUnlockerAdapter> {}
