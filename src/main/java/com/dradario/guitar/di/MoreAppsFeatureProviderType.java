package com.dradario.guitar.di;

import com.dradario.moreapps.model.entity.MoreAppsFeature;

import f.f.a.a.y;

/**
 * Type of more apps feature
 */
public final class MoreAppsFeatureProviderType extends y<MoreAppsFeature> {
}
