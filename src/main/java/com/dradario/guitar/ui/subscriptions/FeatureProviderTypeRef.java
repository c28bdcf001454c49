package com.dradario.guitar.ui.subscriptions;

import com.dradario.core.data.IFeatureProvider;
import com.github.salomonbrys.kodein.v;

/**
 * The subclass fixes IFeatureProvider in its generic superclass, where reflection can read it.
 */
public final class FeatureProviderTypeRef extends v<IFeatureProvider> {
}
