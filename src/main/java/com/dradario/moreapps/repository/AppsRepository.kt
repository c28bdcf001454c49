package com.dradario.moreapps.repository

import com.dradario.moreapps.model.entity.App

/**
 * The apps the more-apps screen shows.
 */
interface AppsRepository {
    fun getApps(): List<App>
}
