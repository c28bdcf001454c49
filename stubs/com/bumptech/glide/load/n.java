// Stand-in: a renamed (obfuscated) spelling of Glide 4 (Transformation), extending com.bumptech.glide.load.Transformation.
package com.bumptech.glide.load;

/** Transformation. */
public interface n<T> extends Transformation<T> {
}
