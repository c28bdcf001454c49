package com.dradario.guitar.ui.subscriptions;

import com.dradario.core.inapps.IPurchaser;
import com.github.salomonbrys.kodein.v;

/**
 * The subclass fixes IPurchaser in its generic superclass, where reflection can read it.
 */
public final class PurchaserTypeRef extends v<IPurchaser> {
}
