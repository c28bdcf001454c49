/*
 * Shows one non-cancelable level-unlock dialog at a time and reports when it is shown and when OK
 * is tapped through a Callback. show does nothing while a dialog is held. dismiss closes it and
 * clears the reference so show can open a new one.
 */
package com.dradario.guitar.songlist2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.dradario.guitar.game.player.R

class LevelUnlockDialog {

    interface Callback {

        fun onShown()

        fun onOkClicked()
    }

    private var dialog: Dialog? = null

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun show(context: Context, callback: Callback) {
        if (dialog != null) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_level_unlock, null)

        dialog = AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .show()
        (view.findViewById<View>(R.id.btn_ok) as Button).setOnClickListener(OkClickListener(callback))
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // The view was inflated without a parent, so these layout params exist only because show
        // has already attached it to the dialog.
        view.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        view.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        view.requestLayout()
        callback.onShown()
    }

    /**
     * Tapping OK only notifies the callback; the dialog stays open until dismiss is called.
     */
    private class OkClickListener(private val callback: Callback) : View.OnClickListener {
        override fun onClick(v: View) {
            callback.onOkClicked()
        }

    }
}
