/*
 * Shows a MoreAppsFragment full screen with no title bar and passes its dependencies to it when it
 * attaches. The activity adds the fragment only on first creation and leaves a recreated one to
 * the fragment manager. The feature comes from an override or from the intent extra. The
 * repository defaults to an AndroidAppsRepository. The activity is also the fragment's click
 * listener, and back clicks fall through to the default back handling. crossPromo is lateinit and
 * is read when the fragment attaches, so subclasses must set it before that.
 */
package com.dradario.moreapps.android

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import f.sdk.analytics.Analyst
import com.dradario.moreapps.android.repository.AndroidAppsRepository
import com.dradario.moreapps.model.entity.MoreAppsFeature
import com.dradario.moreapps.repository.AppsRepository
import com.dradario.promo.crosspromo.CrossPromo

@Suppress("MemberVisibilityCanBePrivate")
open class MoreAppsActivity : FragmentActivity(), MoreAppsFragment.ClickListener {

    /**
     * A [MoreAppsFeature] which will be passed to a [MoreAppsFragment].
     * By default, uses [MoreAppsActivity]'s intent extra
     * to retrieve this object.
     */
    protected open val feature: MoreAppsFeature? = null
    protected open val analytics: Analyst? = null
    protected open val appsRepository: AppsRepository? = null
    protected open var isEnabled = true
    protected lateinit var crossPromo: CrossPromo

    /**
     * The safe cast returns null when the extra is missing or is not a MoreAppsFeature.
     */
    private fun getFeatureFromIntent(): MoreAppsFeature? =
        intent.getSerializableExtra("com.dradario.moreapps.android.view.FeatureKey") as? MoreAppsFeature

    private fun configureFragment(fragment: MoreAppsFragment) {
        fragment.also {
            // An overridden feature takes precedence, and the intent extra is only the fallback.
            it.feature = feature ?: getFeatureFromIntent()
            it.analytics = analytics
            it.appsRepository = appsRepository ?: AndroidAppsRepository(application)
            // Re-applies the current value through the open setter
            isEnabled = isEnabled
            // Reading the lateinit crossPromo throws if no subclass has assigned it yet.
            it.crossPromo = crossPromo
            // Makes the fragment report back and purchase clicks to this activity.
            it.clickListener = this
        }
    }

    override fun onBack() {
        super.onBackPressed()
    }

    override fun onPurchase(sku: String) {
    }

    @CallSuper
    override fun onAttachFragment(fragment: Fragment) {
        // Runs for every attached fragment, but only a MoreAppsFragment gets configured.
        super.onAttachFragment(fragment)
        (fragment as? MoreAppsFragment)?.run(::configureFragment)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setupViews()
        // Uses a fixed resource id so a restored fragment finds the same container after
        // recreation.
        val frameLayout = FrameLayout(this).also { it.id = R.id.more_apps_container }
        setContentView(frameLayout)
        // On recreation the fragment manager restores the existing fragment, and adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = MoreAppsFragment()
            supportFragmentManager.beginTransaction().add(frameLayout.id, fragment, "more_apps_fragment").commit()
        }
    }

    /**
     * Called during [onCreate]. Add any custom logic for setting up views.
     */
    @CallSuper
    protected open fun setupViews() {
    }
}
