/*
 * Single shared formatter that SupportMailParams passes to joinToString to render each pair of the
 * mail body; invoke just delegates to format.
 */
package com.dradario.support.email;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

// Formats a key/value pair as one "key: value" line of the mail body.
final class ParamFormatter extends Lambda<CharSequence> implements Function1<Pair<String, String>, CharSequence> {
  public static final ParamFormatter INSTANCE = new ParamFormatter();

  ParamFormatter() {
    super(1);
  }

  public final CharSequence format(Pair<String, String> param) {
    Intrinsics.checkNotNullParameter(param, "param");
    StringBuilder sb = new StringBuilder();
    sb.append((String) param.getFirst());
    sb.append(": ");
    // For example, the pair ("PRO", "true") becomes "PRO: true", and a null value appends the text
    // null.
    sb.append((String) param.getSecond());
    return sb.toString();
  }

  @Override
  public CharSequence invoke(Pair<String, String> param) {
    return format(param);
  }
}
