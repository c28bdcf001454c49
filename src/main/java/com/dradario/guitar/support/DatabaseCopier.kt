package com.dradario.guitar.support

import android.content.Context
import java.io.FileNotFoundException

/**
 * Puts the database that ships in the assets as `databases/<name>` in place as the app's database
 * file, once: an existing file (with what the user saved in it) is kept. Without such an asset
 * nothing is copied, and the open helper's onCreate makes the schema.
 */
class DatabaseCopier(private val context: Context, private val name: String) {

    fun ensureDatabase() {
        val target = context.getDatabasePath(name)
        if (target.exists()) {
            return
        }
        val input = try {
            context.assets.open("databases/$name")
        } catch (e: FileNotFoundException) {
            return
        }
        target.parentFile?.mkdirs()
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
    }
}
