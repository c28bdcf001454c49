package com.dradario.exitdialog

import com.dradario.custompromos.Feature
import com.dradario.custompromos.annotations.ConfigField
import com.dradario.custompromos.annotations.FieldName

/**
 * Feature whose fields are filled from the config entry named by KEY.
 */
class ExitDialogFeature : Feature {
    companion object {
        const val KEY = "exit_dialog"

    }

    /**
     * Each property defaults to null, so callers must handle a config that omits its key.
     */
    @FieldName(name = "description")
    @ConfigField
    var description: String? = null

    @FieldName(name = "positive_text")
    @ConfigField
    var positiveText: String? = null

    @FieldName(name = "negative_text")
    @ConfigField
    var negativeText: String? = null

    @FieldName(name = "neutral_text")
    @ConfigField
    var neutralText: String? = null

    @FieldName(name = "header_url")
    @ConfigField
    var headerUrl: String? = null

    private var apps: Array<ExitAppItem>? = null

    fun getExitApps(): Array<ExitAppItem>? = apps

    fun setExitApps(apps: Array<ExitAppItem>?) {
        this.apps = apps
    }

    data class ExitAppItem(var app_name: String? = null, var app_id: String? = null)

    override val key: String
        get() = KEY

}
