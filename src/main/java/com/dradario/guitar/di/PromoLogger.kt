package com.dradario.guitar.di

import android.util.Log
import com.dradario.custompromos.logger.CustomPromosLogger

/**
 * The custom promos' logger: each message goes to the Android log under its tag.
 */
class PromoLogger : CustomPromosLogger {
    override fun log(tag: String, message: String) {
        Log.w(tag, message)
    }
}
