/*
 * Content provider that exposes a stored device id for reading only: on creation it initializes
 * DeviceIdentity with the application, and a query to a matching authority returns that id as a
 * one-row cursor, while insert, delete and update change nothing.
 */
package com.dradario.id.android

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class DradarioIdContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        DeviceIdentity.INSTANCE.init(requireNotNull(context).applicationContext as Application)
        return true
    }

    /**
     * This is a substring match, so any authority containing this text counts; a null authority
     * gives false.
     */
    private fun isDradarioAuthority(uri: Uri): Boolean = uri
            .authority
            ?.contains("com.dradario.id.provider") ?: false

    override fun query(uri: Uri,
                       projection: Array<out String>?,
                       selection: String?,
                       selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor? {
        // Projection, selection and sort order are ignored; the result is null when the authority
        // does not match or no id has been stored yet.
        if (isDradarioAuthority(uri)) {
            val uuid = DeviceIdentity.INSTANCE.localStorage.loadId()
            return if (uuid != null) {
                MatrixCursor(arrayOf("g_uuid", "g_time_created"), 1).apply {
                    addRow(arrayOf(uuid.getUuid(), uuid.getTimeCreated()))
                }
            } else {
                null
            }
        } else {
            return null
        }
    }

    override fun getType(uri: Uri): String? = if (isDradarioAuthority(uri)) {
        "vnd.android.cursor.item/com.dradario.id.provider"
    } else {
        null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri,
                        values: ContentValues?,
                        selection: String?,
                        selectionArgs: Array<out String>?): Int = 0
}
