/*
 * Base activity that binds a presenter to itself and forwards each lifecycle event to a
 * LifecycleListener resolved from Kodein. onCreate must run first: it injects the listener, binds
 * the presenter and only then forwards the event, because every other override calls the listener.
 * The attached flag pairs binding done in onCreate or onStart with the recycle done in onDestroy.
 */
package com.dradario.guitar.ui.base.mvp

import android.content.Intent
import android.os.Bundle
import app.screen.list.ItemData
import app.screen.list.ItemHolder
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.android.KodeinAppCompatActivity
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.kodein
import com.dradario.guitar.dialogs.LifecycleListener

abstract class MvpActivity<V : ItemData> : KodeinAppCompatActivity(), ItemData {

    /**
     * Guards against binding twice: onCreate and onStart both call attachPresenter, so on first
     * launch only the onCreate call binds, and onStart binds again only after onDestroy has
     * cleared the flag.
     */
    private var attached: Boolean = false
    /**
     * Assigned in onCreate through injectUiCallback; any forwarding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiCallback: LifecycleListener
    protected abstract fun createPresenter(): ItemHolder<V>

    @Suppress("UNCHECKED_CAST")
    private fun attachPresenter() {
        if (!attached) {
            // V is erased, so this cast is not checked here; it works only when the subclass
            // itself implements V.
            createPresenter().bind(this as V)
            attached = true
        }
    }

    private fun detachPresenter() {
        if (attached) {
            createPresenter().recycle()
            attached = false
        }
    }

    /**
     * Overrides must assign uiCallback, since every forwarding method reads it.
     */
    protected open fun injectUiCallback(kodein: Kodein) {
        uiCallback = kodein.instance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        uiCallback.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        uiCallback.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before attach and before forwarding, so uiCallback is set when onCreate
        // calls it.
        injectUiCallback(kodein().value)
        attachPresenter()
        uiCallback.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter()
        uiCallback.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        uiCallback.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiCallback.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uiCallback.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        attachPresenter()
        uiCallback.onStart()
    }

    override fun onStop() {
        super.onStop()
        uiCallback.onStop()
    }
}
