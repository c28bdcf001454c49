// Stand-in: the maker's analytics library's process check.
package f.sdk.analytics.process

import android.app.Application
import android.content.Context

/** True in the application's main process, whose name is the package name. */
fun Context.isMainProcess(): Boolean = Application.getProcessName() == packageName
