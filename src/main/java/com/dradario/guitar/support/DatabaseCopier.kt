package com.dradario.guitar.support

import android.content.Context
import java.io.FileNotFoundException

/**
 * Puts the database file a first start needs in place: when no database named [name] exists yet,
 * the asset of the same name is copied to the database path, and the open helper then opens that
 * file. Without such an asset nothing is copied, and the open helper creates the database itself.
 */
class DatabaseCopier(private val context: Context, private val name: String) {

    fun ensureDatabase() {
        val target = context.getDatabasePath(name)
        if (target.exists()) return
        val input = try {
            context.assets.open(name)
        } catch (e: FileNotFoundException) {
            return
        }
        target.parentFile?.mkdirs()
        // Written beside the target first, so a failed copy never leaves a half database in place.
        val partial = java.io.File(target.path + ".part")
        input.use { source -> partial.outputStream().use { source.copyTo(it) } }
        partial.renameTo(target)
    }
}
