/*
 * Converts creative entities from the config data layer into app-side creative objects.
 * mapCreative first builds the shared CreativeData through mapBase, then hands it with the
 * downcast entity to a per-type builder that copies the type-specific texts or URLs. mapCreatives
 * applies mapCreative to each element in list order. The class holds no state, so one instance can
 * serve any number of calls.
 */
package app.mapping;

import com.dradario.custompromos.config.entities.data.creative.CreativeEntity;
import com.dradario.custompromos.config.entities.data.creative.CreativeTypeEntity;
import com.dradario.custompromos.config.entities.data.creative.types.BannerCreativeEntity;
import com.dradario.custompromos.config.entities.data.creative.types.HtmlCreativeEntity;
import com.dradario.custompromos.config.entities.data.creative.types.NotificationCreativeEntity;
import com.dradario.custompromos.config.entities.data.creative.types.SystemAlertCreativeEntity;

import app.creative.Creative;
import app.creative.CreativeData;
import app.creative.CreativeType;
import app.creative.types.BannerCreative;
import app.creative.types.HtmlCreative;
import app.creative.types.NotificationCreative;
import app.creative.types.SystemAlertCreative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreativeMapper {
    /**
     * Collects the fields every creative shares. The type goes through mapType, so an unmatched
     * entity type fails here, before mapCreative reaches its own switch.
     */
    private final CreativeData mapBase(CreativeEntity d) {
        return new CreativeData(d.getId(), d.getName(), d.getSlug(), this.mapType(d.getType()), d.getLanguage());
    }

    /**
     * Maps each entity type constant to the app constant of the same name. A null type makes the
     * switch throw NullPointerException, and a constant outside the four listed reaches default
     * and throws NoWhenBranchMatchedException.
     */
    private final CreativeType mapType(CreativeTypeEntity type) {
        CreativeType creativeType;
        switch (type) {
            case SYSTEM_ALERT:
                creativeType = CreativeType.SYSTEM_ALERT;
                break;
            case NOTIFICATION_ALERT:
                creativeType = CreativeType.NOTIFICATION_ALERT;
                break;
            case IMAGE_BANNER:
                creativeType = CreativeType.IMAGE_BANNER;
                break;
            case INAPP_HTML:
                creativeType = CreativeType.INAPP_HTML;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return creativeType;
    }

    /**
     * Each builder takes the already mapped base plus the matching entity subtype. System alerts
     * are the only kind that carries an action button text as well as a close button text.
     */
    private final SystemAlertCreative mapSystemAlert(CreativeData base, SystemAlertCreativeEntity d) {
        return new SystemAlertCreative(base, d.getTitleText(), d.getBodyText(), d.getActionButtonText(), d.getCloseButtonText());
    }

    private final NotificationCreative mapNotification(CreativeData base, NotificationCreativeEntity d) {
        return new NotificationCreative(base, d.getTitleText(), d.getBodyText(), d.getCloseButtonText());
    }

    private final BannerCreative mapBanner(CreativeData base, BannerCreativeEntity d) {
        return new BannerCreative(base, d.getBannerImageUrl());
    }

    private final HtmlCreative mapHtml(CreativeData base, HtmlCreativeEntity d) {
        return new HtmlCreative(base, d.getHtmlUrl());
    }

    public final List<Creative> mapCreatives(List<? extends CreativeEntity> dataEntities) {
        Intrinsics.checkNotNullParameter(dataEntities, "dataEntities");
        // Pre-sizes the result to the input's size, because a List is a Collection; the fallback
        // of 10 applies only to non-collection iterables. An empty input gives an empty list.
        ArrayList<Creative> creatives = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataEntities, 10));
        Iterator<? extends CreativeEntity> iterator = dataEntities.iterator();
        while (iterator.hasNext()) {
            creatives.add(this.mapCreative(iterator.next()));
        }

        return creatives;
    }

    public final Creative mapCreative(CreativeEntity dataEntity) {
        Intrinsics.checkNotNullParameter(dataEntity, "dataEntity");
        // Built once before the switch so that every branch wraps the same base.
        CreativeData base = this.mapBase(dataEntity);

        Creative creative;
        // Each branch downcasts to the subclass that matches the reported type, so an entity whose
        // getType disagrees with its runtime class fails with ClassCastException. For example, an
        // entity reporting IMAGE_BANNER must be a BannerCreativeEntity.
        switch (dataEntity.getType()) {
            case SYSTEM_ALERT:
                creative = this.mapSystemAlert(base, (SystemAlertCreativeEntity) dataEntity);
                break;
            case NOTIFICATION_ALERT:
                creative = this.mapNotification(base, (NotificationCreativeEntity) dataEntity);
                break;
            case IMAGE_BANNER:
                creative = this.mapBanner(base, (BannerCreativeEntity) dataEntity);
                break;
            case INAPP_HTML:
                creative = this.mapHtml(base, (HtmlCreativeEntity) dataEntity);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return creative;
    }
}
