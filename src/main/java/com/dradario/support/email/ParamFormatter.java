package com.dradario.support.email;

import kotlin.i0.c.l;
import kotlin.i0.d.r;
import kotlin.i0.d.s;
import kotlin.p;

// Formats a key/value pair as one "key: value" line of the mail body.
final class ParamFormatter extends s<CharSequence> implements l<p<String, String>, CharSequence> {
  public static final ParamFormatter INSTANCE = new ParamFormatter();

  ParamFormatter() {
    super(1);
  }

  /**
   * Key and value are appended as they are. For example, ("PRO", "true") gives "PRO: true".
   */
  public final CharSequence format(p<String, String> param) {
    r.e(param, "param");
    StringBuilder sb = new StringBuilder();
    sb.append((String) param.c());
    sb.append(": ");
    sb.append((String) param.d());
    return sb.toString();
  }

  @Override
  public CharSequence invoke(p<String, String> param) {
    return format(param);
  }
}
