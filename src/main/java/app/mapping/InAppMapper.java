/*
 * Turns an InAppEntity into an InApp by copying its product id and product type, and rejects a
 * null entity at the not-null check.
 */
package app.mapping;

import com.dradario.custompromos.config.entities.data.inapp.InAppEntity;

import app.inapp.InApp;

import kotlin.jvm.internal.Intrinsics;

public final class InAppMapper {
    public final InApp mapInApp(InAppEntity dataEntity) {
        Intrinsics.checkNotNullParameter(dataEntity, "dataEntity");
        return new InApp(dataEntity.getProductId(), dataEntity.getProductType());
    }

}
