// Stand-in: the maker's promo analytics sink (com.dradario.core), an analytics service that can't be had: each event goes to the Android log.
package com.dradario.core.a

import android.util.Log

/**
 * Where the promo screens report what they show.
 */
open class PromoEventSink {
    open fun send(event: PromoEvents) {
        Log.i("PromoEventSink", event.toString())
    }
}
