/*
 * Holds the texts and header image URL of an exit dialog, filled from config entries, plus a list
 * of apps to show, and identifies itself to KeyProvider by the fixed key exit_dialog.
 */
package com.dradario.exitdialog

import app.events.KeyProvider
import f.sdk.config.annotation.ConfigEntry
import f.sdk.config.annotation.ConfigKey

class ExitDialogFeature : KeyProvider {
    companion object {
        const val KEY = "exit_dialog"

    }

    @ConfigKey("description")
    @ConfigEntry
    var description: String? = null

    @ConfigKey("positive_text")
    @ConfigEntry
    var positiveText: String? = null

    @ConfigKey("negative_text")
    @ConfigEntry
    var negativeText: String? = null

    @ConfigKey("neutral_text")
    @ConfigEntry
    var neutralText: String? = null

    @ConfigKey("header_url")
    @ConfigEntry
    var headerUrl: String? = null

    /**
     * Unlike the fields above, the app list has no config annotation and is read and written only
     * through getExitApps and setExitApps.
     */
    private var apps: Array<ExitAppItem>? = null

    fun getExitApps(): Array<ExitAppItem>? = apps

    fun setExitApps(apps: Array<ExitAppItem>?) {
        this.apps = apps
    }

    /**
     * One listed app, given by its name and id, both optional.
     */
    data class ExitAppItem(var app_name: String? = null, var app_id: String? = null)

    override fun getKey(): String = KEY

}
