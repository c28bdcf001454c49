package com.dradario.guitar.di;

import f.f.a.a.y;

import k.u;

/**
 * Type of the REST client
 */
public final class HttpUrlType extends y<u> {
}
