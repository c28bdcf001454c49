/*
 * Tells whether the current process is the app's main process by looking up its name by pid among
 * running processes and comparing it with applicationId.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

fun Application.isMainProcess(applicationId: String = packageName): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val processes = manager.runningAppProcesses
    val currentPid = Process.myPid()
    val currentProcessName = processes?.find { it.pid == currentPid }?.processName ?: ""
    return currentProcessName == applicationId
}
