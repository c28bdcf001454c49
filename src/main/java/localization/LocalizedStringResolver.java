/*
 * Resolves text through a resource-string helper built over the StringIds class. localize passes a
 * screen prefix to getStrings and returns whatever that yields, and getString looks up a single
 * resource by its name.
 */
package localization;

import android.content.Context;

import app.localization.Localizer;
import app.resources.ResourceStrings;

import com.dradario.guitar.strings.StringIds;

public final class LocalizedStringResolver implements Localizer {
  private final Context context;
  private final ResourceStrings localizer;

  public LocalizedStringResolver(Context context) {
    this.context = context;
    this.localizer = new ResourceStrings(context, StringIds.class);
  }

  @Override
  public String localize(String screenPrefix) {
    String strings = this.localizer.getStrings(screenPrefix);
    return strings;
  }

  @Override
  public String getString(String resourceName) {
    String localizedString = this.localizer.getString(resourceName);
    return localizedString;
  }
}
