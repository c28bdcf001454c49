// Stand-in: a renamed (obfuscated) spelling of Glide 4 (Key), extending com.bumptech.glide.load.Key.
package com.bumptech.glide.load;

import java.nio.charset.Charset;

/** Key. */
public interface g_2 extends Key {
    /** CHARSET */
    Charset a = CHARSET;
}
