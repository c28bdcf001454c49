/*
 * Shows the more-apps screen and manages its presenter and card view across the lifecycle. The
 * host sets dependencies as properties, and a feature passed in the arguments replaces any feature
 * set that way. onViewCreated gets a fragment-scoped ViewModel and creates the purchase flow and
 * presenter once per ViewModel. It then builds the cards displayer around the inflated view.
 * onStart and onStop attach and detach that displayer from the presenter. onResume asks for apps
 * only the first time, tracked in alreadyResumed. Back and purchase events reach the host through
 * clickListener.
 */
package com.dradario.moreapps.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import f.sdk.analytics.Analyst
import com.dradario.moreapps.android.cards.BaseCardsDisplayer
import com.dradario.moreapps.android.repository.AndroidAppsRepository
import com.dradario.moreapps.model.entity.MoreAppsFeature
import com.dradario.moreapps.presenter.MoreApps
import com.dradario.moreapps.repository.AppsRepository
import com.dradario.promo.crosspromo.CrossPromo

@Suppress("unused")
open class MoreAppsFragment : Fragment() {

    open var feature: MoreAppsFeature? = null
    open var analytics: Analyst? = null
    open var appsRepository: AppsRepository? = null
    lateinit var crossPromo: CrossPromo
    var clickListener: ClickListener? = null

    /**
     * Becomes true after the first resume and is kept in the saved state, so a recreated fragment
     * does not request loading again.
     */
    private var alreadyResumed: Boolean = false
    /**
     * Set in onViewCreated, so onStart, onStop and onResume depend on the view having been created
     * first.
     */
    private lateinit var cardsDisplayer: CardsDisplayer

    private fun notifyBack() {
        clickListener?.onBack()
    }

    protected open fun notifyPurchase(sku: String) {
        clickListener?.onPurchase(sku)
    }

    private fun resolveClickListener() {
        // The activity wins over a parent fragment. If neither implements ClickListener, any
        // listener assigned directly, such as by MoreAppsActivity, is kept.
        clickListener = when {
            activity is ClickListener -> activity as ClickListener
            parentFragment is ClickListener -> parentFragment as ClickListener
            else -> clickListener
        }
    }

    private fun readFeatureArgument() {
        (arguments?.getSerializable("ARGUMENT_FEATURE") as MoreAppsFeature?)?.also { feature = it }
    }

    /**
     * Without a feature the back button stays hidden.
     */
    private fun shouldShowBackButton() = feature?.showBackButton ?: false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resolveClickListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readFeatureArgument()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.activity_more_apps, container, false)

    override fun onResume() {
        super.onResume()
        // Passes true only on the first resume. Returning from the background gives false, and
        // loadAppsIfNeeded then does nothing.
        cardsDisplayer.loadAppsIfNeeded(!alreadyResumed)
        if (!alreadyResumed) {
            alreadyResumed = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BundleAlreadyInstanced, alreadyResumed)
    }

    override fun onStart() {
        super.onStart()
        cardsDisplayer.onStart()
    }

    override fun onStop() {
        super.onStop()
        cardsDisplayer.onStop()
    }

    /**
     * This method is called first by the [onViewCreated] and should be overridden
     * if your [MoreAppsFragment] layout consists of some custom views.
     */
    protected open fun onSetupCustomViews() = Unit

    /**
     * This method is called second by the [onViewCreated]. It creates the presenter
     * and the [PurchaseFlow] if needed and starts the purchase flow.
     */
    private fun bindPurchaseFlow(viewModel: MoreAppsViewModel, analytics: Analyst?) {
        initPurchaseFlow(viewModel, analytics)
        viewModel.purchaseFlow?.start(requireActivity())
    }

    /**
     * Initiates a [PurchaseFlow] object and the presenter. This method is called by [bindPurchaseFlow]
     * if no presenter exists in the [viewModel].
     */
    private fun initPurchaseFlow(
        viewModel: MoreAppsViewModel,
        analytics: Analyst?
    ) {
        // The ViewModel outlives configuration changes, so an existing presenter and purchase flow
        // are reused rather than rebuilt.
        if (viewModel.presenter == null) {
            val activity = requireActivity()
            // The anonymous subclass forwards purchases to notifyPurchase and so to clickListener.
            val purchaseFlow = object : PurchaseFlow(
                activity,
                feature,
                this.crossPromo
            ) {
                override fun onPurchase(sku: String) {
                    notifyPurchase(sku)
                }
            }
            viewModel.purchaseFlow = purchaseFlow

            // Falls back to an AndroidAppsRepository on the application when the host set no
            // repository.
            val repository = appsRepository ?: AndroidAppsRepository(activity.application)
            viewModel.presenter = MoreApps(purchaseFlow, repository, analytics)
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupCustomViews()
        // Restores the flag before onResume reads it.
        savedInstanceState?.let {
            alreadyResumed = it.getBoolean(BundleAlreadyInstanced)
        }
        // Scoped to this fragment, so the presenter survives rotation with the fragment.
        val viewModel = ViewModelProviders.of(this).get(MoreAppsViewModel::class.java)
        bindPurchaseFlow(viewModel, analytics)

        // The presenter is non-null here because bindPurchaseFlow has just created it if it was
        // missing. close routes the back button through notifyBack to the listener.
        cardsDisplayer = object : BaseCardsDisplayer(
            view,
            requireActivity(),
            viewModel.presenter!!,
            shouldShowBackButton()
        ) {
            override fun close() {
                notifyBack()
            }
        }
    }

    interface BackListener {

        fun onBack()
    }

    /**
     * Extends BackListener, so one implementation receives both back and purchase events.
     */
    interface ClickListener : BackListener {

        fun onPurchase(sku: String)
    }

    companion object {
        private const val BundleAlreadyInstanced = "BUNDLE_ALREADY_RESUMED"
    }
}
