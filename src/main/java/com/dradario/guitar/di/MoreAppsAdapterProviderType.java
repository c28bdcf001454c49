package com.dradario.guitar.di;

import com.dradario.moreapps.repository.AppsRepository;

import f.f.a.a.y;

/**
 * Type of more apps adapter
 */
public final class MoreAppsAdapterProviderType extends y<AppsRepository> {
}
