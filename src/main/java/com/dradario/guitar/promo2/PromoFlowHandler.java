/*
 * Base promo flow step that either shows a promo or skips it. start asks canShow, which allows
 * every config unless a subclass overrides it; if allowed it keeps the flow controller and calls
 * onShow, otherwise it tells the controller to skip at once. onClosed later finishes or aborts the
 * kept controller and then drops it.
 */
package com.dradario.guitar.promo2;

import lib.core.promos.engine.config.types.PromoFlowConfig;
import lib.core.promos.engine.flow.controller.FlowController;
import lib.core.promos.engine.flow.step.PromoFlowStep;

import kotlin.jvm.internal.Intrinsics;

public abstract class PromoFlowHandler implements PromoFlowStep, PromoCloseListener {

    private FlowController flowController;

    @Override
    public final void start(PromoFlowConfig promoConfig, FlowController flowController) {
        Intrinsics.checkNotNullParameter(promoConfig, "promoConfig");
        Intrinsics.checkNotNullParameter(flowController, "flowController");
        if (canShow(promoConfig)) {
            this.flowController = flowController;
            onShow(promoConfig);
        } else  {
            flowController.skip();
        }
    }

    protected abstract void onShow(PromoFlowConfig promoConfig);

    @Override
    public void onClosed(boolean success) {
        final FlowController controller = this.flowController;
        if (controller != null) {
            if (success) {
                controller.finish();
            } else {
                controller.abort();
            }
            // Dropping the controller makes a second onClosed, or one before a shown promo, do
            // nothing.
            this.flowController = null;
        }
    }

    protected boolean canShow(PromoFlowConfig promoConfig) {
        Intrinsics.checkNotNullParameter(promoConfig, "promoConfig");
        return true;
    }
}
