package com.dradario.guitar.ui.subscriptions;

import app.net.ApiClient;
import com.github.salomonbrys.kodein.v;

/**
 * The subclass fixes ApiClient in its generic superclass, where reflection can read it.
 */
public final class FeatureProviderTypeRef extends v<ApiClient> {
}
