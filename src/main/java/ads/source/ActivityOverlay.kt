/*
 * Shows a full-screen spinner and alert dialogs over an activity's content view while holding the
 * activity only weakly. Every UI change goes through the private runOnUiThread helper, which drops
 * the work once the activity is collected or finishing. The spinner is inflated once and cached in
 * spinnerView, so showSpinner and hideSpinner add and remove the same instance. When blocksTouches
 * is set, the window ignores touches while the spinner shows and takes them again on hide.
 */
package ads.source

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ads.source.api.UnlockView
import java.lang.ref.WeakReference

class ActivityOverlay(activity: Activity, private val blocksTouches: Boolean) :
    UnlockView {

    /**
     * A weak reference keeps the overlay from holding a destroyed activity in memory, so every
     * read may return null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * This is resolved on each access, so it is null once the activity has been collected.
     */
    private val contentView: ViewGroup?
        get() = activityRef.get()?.findViewById(android.R.id.content)
    /**
     * The spinner is created on the first showSpinner call and reused afterwards; it is never
     * cleared.
     */
    private var spinnerView: ViewGroup? = null

    // Runs the action on the UI thread only while the activity is alive and not finishing
    private fun runOnUiThread(action: (Activity) -> Unit) {
        activityRef.get()?.takeIf { !it.isFinishing }?.runOnUiThread {
            // The reference is read again inside the posted block because the activity can be
            // collected between posting and running.
            val activity = activityRef.get()
            if (activity != null) action(activity)
        }
    }

    override fun showAdNotAvailable() {
        showMessage(R.string.ad_is_not_available)
    }

    override fun showConnectionError() {
        showMessage(R.string.check_connection)
    }

    override fun hideSpinner() {
        runOnUiThread { activity ->
            spinnerView?.let { spinner ->
                contentView?.let { view ->
                    if (view.isLayoutRequested) {
                        // A layout pass is pending, so the removal goes through another UI-thread call
                        runOnUiThread { contentView?.removeView(spinner) }
                    } else {
                        contentView?.removeView(spinner)
                    }
                }
            }
            // Touches are restored even when no spinner was ever shown.
            if (blocksTouches) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    override fun showSpinner() {
        runOnUiThread { activity ->
            if (blocksTouches) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
            // It is inflated with a null parent, so its layout params are set by hand to fill the
            // content view.
            val spinner = spinnerView ?: (LayoutInflater.from(activity)
                .inflate(R.layout.layout_spinner, null, false) as ViewGroup).also {
                spinnerView = it
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            // A view that already has a parent makes addView throw, so a repeated showSpinner call
            // stops here.
            if (spinner.parent != null) return@runOnUiThread
            contentView?.let { view ->
                if (view.isLayoutRequested) {
                    // A layout pass is pending, so the spinner is added through another UI-thread call
                    runOnUiThread { contentView?.addView(spinner) }
                } else {
                    contentView?.addView(spinner)
                }
            }
        }
    }

    /**
     * The dialog has a single OK button with no listener, so pressing it only dismisses the
     * dialog.
     */
    protected fun showMessage(@StringRes messageResId: Int) {
        runOnUiThread { activity ->
            AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .create()
                .show()
        }
    }
}
