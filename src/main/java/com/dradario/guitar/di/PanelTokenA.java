/*
 * y of ApiClient; gives SpecialOfferModelImpl's first constructor argument.
 */
package com.dradario.guitar.di;

import app.net.ApiClient;

import f.f.a.a.y;

public final class PanelTokenA extends y<ApiClient> {
}
