package com.dradario.guitar.ui.subscriptions;

import app.net.ApiClient;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * The subclass fixes ApiClient in its generic superclass, where reflection can read it.
 */
public final class FeatureProviderTypeRef extends TypeReference<ApiClient> {
}
