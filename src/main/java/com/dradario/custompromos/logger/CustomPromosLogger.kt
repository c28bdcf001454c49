package com.dradario.custompromos.logger

/**
 * Where the custom promos report what they skip or can't do (a campaign that doesn't map, a
 * missing field, a promoted app that can't be found).
 */
interface CustomPromosLogger {
    fun log(tag: String, message: String)
}
