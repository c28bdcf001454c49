/*
 * Converts a PrivacySettingsFeature into a ConsentState by turning its advertising links and its
 * analytics links each into a list of LinkItem, keeping array order. The advertising list is
 * passed to ConsentState first and the analytics list second.
 */
package com.dradario.gdpr.st;

import com.dradario.gdpr.base.ConsentState;
import com.dradario.gdpr.base.LinkItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyParamsMapper {
    /**
     * Copies the title and URL unchanged into a new LinkItem.
     */
    private static final LinkItem toLinkItem(PrivacyLink $this$toLinkItem) {
        return new LinkItem($this$toLinkItem.getTitle(), $this$toLinkItem.getUrl());
    }

    public static final ConsentState toPrivacyParams(PrivacySettingsFeature $this$toPrivacyParams) {
        Intrinsics.checkNotNullParameter($this$toPrivacyParams, "$this$toPrivacyParams");
        PrivacyLink[] advtLinks = $this$toPrivacyParams.getAdvtLinks();
        // Each list is presized to its array length, so an empty array gives an empty list rather
        // than null.
        ArrayList<LinkItem> arrayList = new ArrayList<>(advtLinks.length);
        for (PrivacyLink addItem : advtLinks) {
            arrayList.add(toLinkItem(addItem));
        }
        PrivacyLink[] analyticsLinks = $this$toPrivacyParams.getAnalyticsLinks();
        ArrayList<LinkItem> arrayList2 = new ArrayList<>(analyticsLinks.length);
        for (PrivacyLink addItem2 : analyticsLinks) {
            arrayList2.add(toLinkItem(addItem2));
        }
        return new ConsentState(arrayList, arrayList2);
    }
}
