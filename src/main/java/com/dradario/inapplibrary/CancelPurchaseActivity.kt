/*
 * Activity with no UI that marks purchases as canceled from its intent extras, both on a fresh
 * launch and on a re-delivered intent, and then finishes at once.
 */
package com.dradario.inapplibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

class CancelPurchaseActivity: Activity() {

    private fun handleIntent(intent: Intent) {
        val cancelHelper = CancelHelper(this)

        val inappSkuKey = getString(Strings.inapp_library_sku_key)
        val cancelAllKey = getString(Strings.inapp_library_all_sku_key)

        // Cancel by sku
        val sku = intent.getStringExtra(inappSkuKey)
        if (sku != null) {
            // Each cancel path first clears the storage and sets the canceling flag before it
            // records what to cancel.
            prepareCancel(cancelHelper)
            cancelHelper.markSkuCanceled(sku)
            showConfirmation()
        }

        // Cancel all
        val isProvideCancelAll = intent.hasExtra(cancelAllKey)
        if (isProvideCancelAll) {
            prepareCancel(cancelHelper)
            cancelHelper.setAllCanceled(true)
            showConfirmation()
        }
        finish()
    }

    private fun prepareCancel(cancelStorage: CancelStorage) {
        cancelStorage.clear()
        cancelStorage.setCanceling(true)
    }

    private fun showConfirmation() {
        Toast
            .makeText(this, "Well done! Launch the app for finish canceling.", Toast.LENGTH_LONG)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
