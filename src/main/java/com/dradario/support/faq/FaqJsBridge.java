/*
 * Maps the id string sent by page script to exactly one FaqActions call. The actions reference may
 * be null, in which case every tap is dropped without error.
 */
package com.dradario.support.faq;

import android.webkit.JavascriptInterface;

import com.dradario.support.analytics.FaqActions;

import kotlin.jvm.internal.Intrinsics;

// Receives tap events from the FAQ web page and forwards them to analytics.
public final class FaqJsBridge {
  private final FaqActions actions;

  public FaqJsBridge(FaqActions actions) {
    this.actions = actions;
  }

  /**
   * Only methods with this annotation are callable from the page's JavaScript.
   */
  @JavascriptInterface
  public final void clickHandler(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Ids are matched exactly and case-sensitively. An unknown id falls through without any call,
    // and no id here triggers trackFaqOpened.
    switch (id) {
      case "manage_link_tap":
        FaqActions faqActions = actions;
        if (faqActions != null) {
          faqActions.trackManageLinkTap();
          break;
        } else {
          break;
        }
      case "manage_tap":
        FaqActions faqActions2 = actions;
        if (faqActions2 != null) {
          faqActions2.trackManageTabTap();
          break;
        } else {
          break;
        }
      case "cancel_link_tap":
        FaqActions faqActions3 = actions;
        if (faqActions3 != null) {
          faqActions3.trackCancelLinkTap();
          break;
        } else {
          break;
        }
      case "cancel_tap":
        FaqActions faqActions4 = actions;
        if (faqActions4 != null) {
          faqActions4.trackCancelTabTap();
          return;
        }
        return;
    }
  }
}
