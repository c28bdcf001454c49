/*
 * Converts limit entities into Limit objects. It copies id, name, slug, value and the
 * reset-on-app-update flag, and translates the type through mapLimitType.
 */
package app.mapping;

import com.dradario.custompromos.config.entities.data.limit.LimitEntity;
import com.dradario.custompromos.config.entities.data.limit.LimitTypeEntity;

import app.limit.Limit;
import app.limit.LimitType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LimitMapper {
    /**
     * Maps each of the four entity limit types to the app constant of the same name. A null type
     * throws NullPointerException from the switch, and an unlisted constant throws
     * NoWhenBranchMatchedException.
     */
    private final LimitType mapLimitType(LimitTypeEntity type) {
        LimitType limitType;
        switch (type) {
            case IMPRESSIONS:
                limitType = LimitType.IMPRESSIONS;
                break;
            case ACCEPTS:
                limitType = LimitType.ACCEPTS;
                break;
            case DECLINES:
                limitType = LimitType.DECLINES;
                break;
            case FREQUENCY:
                limitType = LimitType.FREQUENCY;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return limitType;
    }

    public final Limit mapLimit(LimitEntity dataEntity) {
        Intrinsics.checkNotNullParameter(dataEntity, "dataEntity");
        return new Limit(dataEntity.getId(), dataEntity.getName(), dataEntity.getSlug(), this.mapLimitType(dataEntity.getType()), dataEntity.getValue(), dataEntity.getResetOnAppUpdate());
    }
}
