package com.dradario.guitar.di;

import com.google.gson.Gson;

import f.f.a.a.y;

/**
 * Type for retrofit's Gson
 */
public final class RetrofitGsonType extends y<Gson> {
}
