// Stand-in: a renamed (obfuscated) spelling of Glide 4 (CircleCrop), extending com.bumptech.glide.load.resource.bitmap.CircleCrop.
package com.bumptech.glide.load.r.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.n;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** CircleCrop. */
public class l extends CircleCrop implements n<Bitmap> {
}
