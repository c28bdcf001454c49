/*
 * Builds a full-screen subscription offer screen whose content comes from Parcelable params in the
 * launching intent, and implements the view side of a presenter contract. onCreate styles the
 * background, crown and two cards from those params, then onPostCreate attaches the presenter,
 * which later pushes titles, products, prices and advantages back through the bind, show and
 * update methods. The left and right cards are kept in a list at indices 0 and 1, and every
 * product, price and click position refers to that order. View lookups go through a lazily filled
 * id-to-view cache.
 */
package com.dradario.subscriptions.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.dradario.inapplibrary.InAppProduct
import com.dradario.subscriptions.R
import com.dradario.subscriptions.model.Product
import com.dradario.subscriptions.presentation.view.SubscriptionView
import com.dradario.subscriptions.util.AdvantageBulletSpan
import com.dradario.subscriptions.util.SubscriptionHelper
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

abstract class BaseSubscriptionActivity : AppCompatActivity(), SubscriptionView {

    companion object {
        const val PARAMS_KEY = "params"
        const val SOURCE_KEY = "purchase_source"
    }

    /**
     * Created on the first getCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val cards = mutableListOf<SubscriptionCardView>()
    /**
     * Set in onCreate and read by the card, title and bullet styling, so no presenter callback may
     * run before onCreate.
     */
    private lateinit var params: Params

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

        SubscriptionHelper.hideSystemUiAndroidApi19(this)
        setContentView(R.layout.activity_subscription)

        // Index 0 is the left card and index 1 the right; presenter positions map onto this order.
        cards.apply {
            add(getCachedView(R.id.scv_left) as SubscriptionCardView)
            add(getCachedView(R.id.scv_right) as SubscriptionCardView)
        }

        // The intent must carry the params under PARAMS_KEY, because the cast requires a non-null
        // value.
        params = intent.getParcelableExtra<Params>(PARAMS_KEY) as Params

        (getCachedView(R.id.iv_background) as ImageView).apply { ViewCompat.setBackground(this, SubscriptionHelper.getDrawable(this@BaseSubscriptionActivity, params.backgroundRes)) }
        (getCachedView(R.id.iv_crown) as ImageView).setImageDrawable(SubscriptionHelper.getDrawable(this, params.crownRes))

        // The purchase source is optional, and the presenter is told only when the extra exists.
        intent.getStringExtra(SOURCE_KEY)?.let { presenter.setPurchaseSource(it) }

        (getCachedView(R.id.scv_left) as SubscriptionCardView).let { view ->
            view.setColor(params.leftCardColor)
            view.setBtnColor(params.leftButtonColor)
            // Borders reuse the button color rather than the card color.
            view.setBordersEnabled(params.leftButtonColor, params.bordersEnabled)
        }

        (getCachedView(R.id.scv_right) as SubscriptionCardView).let { view ->
            view.setColor(params.rightCardColor)
            view.setBtnColor(params.rightButtonColor)
            view.setBordersEnabled(params.rightButtonColor, params.bordersEnabled)
        }

        cards.forEach { cardView ->
            cardView.setSpecialOfferColor(params.specialOfferColor)
        }

        (getCachedView(R.id.iv_close) as AppCompatImageView).setOnClickListener { presenter.onCloseClicked() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Attaching here, after onCreate has set up views and params, lets presenter callbacks
        // find them.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    /**
     * Back is routed to the presenter like the close icon, so the presenter decides when
     * closeScreen runs.
     */
    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Regaining focus can bring the system bars back, so they are hidden again each time.
        if (hasFocus) SubscriptionHelper.hideSystemUiAndroidApi19(this)
    }

    override fun bindTrialCard(product: Product, position: Int) {
        // Positions past the card list are ignored: with two cards, position 1 binds the right
        // card and position 2 does nothing.
        if (cards.size > position) {
            val cardView = cards[position]

            (cardView.findCachedView(R.id.tv_price) as AppCompatTextView).visibility = View.GONE
            (cardView.findCachedView(R.id.iv_crown) as ImageView).visibility = View.VISIBLE
            (cardView.findCachedView(R.id.tv_special_offer) as AppCompatTextView).visibility = View.VISIBLE

            // The trial group is only ever made visible here, never hidden.
            if (params.showTrialGroup) (cardView.findCachedView(R.id.group) as Group).visibility = View.VISIBLE

            cardView.setTitle(product.title ?: getString(R.string.subscription_promo_label_trial))
        }
    }

    override fun bindProducts(products: List<Product>) {
        // Indexes cards directly, so the list may hold at most two products; missing text fields
        // fall back to string resources.
        products.forEachIndexed { index, product ->
            val cardView = cards[index]

            cardView.apply {
                setTitle(product.title ?: getString(R.string.subscription_promo_label_lifetime))
                setSpecialOffer(product.specialOffer ?: getString(R.string.subscription_promo_label_offer))
                setBtnTitle(product.buttonTitle ?: getString(R.string.subscription_promo_label_get))
            }
        }
    }

    /**
     * Both lines are uppercased in the default locale; the title takes the params color and the
     * subtitle is white on the next line.
     */
    override fun showTitles(title: String?, subTitle: String?) {
        (getCachedView(R.id.tv_title) as TextView).apply {
            val titleToShow = title ?: getString(R.string.subscription_promo_title)
            val subTitleToShow = subTitle ?: getString(R.string.subscription_promo_sub_title)

            text = SpannableStringBuilder()
                    .append(createColoredText(titleToShow.uppercase(Locale.getDefault()), params.titleColor))
                    .append("\n")
                    .append(createColoredText(subTitleToShow.uppercase(Locale.getDefault()), Color.WHITE))
        }
    }

    override fun showCloseButton() {
        (getCachedView(R.id.iv_close) as AppCompatImageView).apply {
            // Starting fully transparent makes the icon fade in over 500 ms instead of popping in.
            alpha = 0f
            visibility = View.VISIBLE

            (getCachedView(R.id.iv_close) as AppCompatImageView).animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
        }
    }

    override fun updatePrices(iaProducts: List<InAppProduct>) {
        for ((index, iaProduct) in iaProducts.withIndex()) {
            val price = iaProduct.priceAmount
            val currency = iaProduct.currency

            val amountFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
            // The locale currency is only a fallback, so that Currency.getInstance never receives
            // a blank code.
            var sku = currency.takeIf { it.isNotBlank() }
                    ?: Currency.getInstance(Locale.getDefault()).currencyCode
            amountFormat.currency = Currency.getInstance(sku)

            // A blank currency yields an empty price; otherwise, for example, EUR and 4.99 in a US
            // locale format as €4.99.
            val priceToBind = when {
                !currency.isBlank() -> amountFormat.format(price)
                else -> ""
            }

            // The product list is matched to cards by position, like bindProducts.
            cards[index].setPrice(priceToBind)
        }
    }

    override fun setAdvantages(advantages: List<String>?) {
        val stringBuilder = StringBuilder("")

        var advantagesToShow: List<String>? = advantages
        // Null or empty input falls back to the advantages string array.
        if (advantages != null && advantages.isNotEmpty()) {
            advantagesToShow = advantages
        } else {
            val advantagesId = resources.getStringArray(R.array.subscription_promo_advantages)
            advantagesToShow = advantagesId.toList()
        }

        // Each entry is followed by a newline, so ["A", "BB"] becomes "A\nBB\n".
        advantagesToShow?.forEach { advantage -> stringBuilder.append(advantage).append("\n") }

        var result = SpannableString(stringBuilder.toString())
        // Each bullet span covers the first occurrence of its text, for example [0,1) for "A" and
        // [2,4) for "BB", so duplicate entries share one range.
        advantagesToShow?.forEach { advantage ->
            AdvantageBulletSpan(
                    radius = getDimenOffset(R.dimen.subscription_special_offer_bullet_radius),
                    gap = getDimenOffset(R.dimen.subscription_special_offer_bullet_gap),
                    color = params.bulletColor).let { bulletSpan ->
                result.setSpan(bulletSpan, result.indexOf(advantage), result.indexOf(advantage) + advantage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        (getCachedView(R.id.tv_advantages) as AppCompatTextView).text = result
    }

    override fun closeScreen() = finish()

    /**
     * indexOf maps the clicked view to 0 or 1, or to -1 if the view is not one of the cards.
     */
    fun onLeftCardClicked(view: View) = presenter.onCardClicked(cards.indexOf(view))

    fun onRightCardClicked(view: View) = presenter.onCardClicked(cards.indexOf(view))

    /**
     * The color span covers the whole string.
     */
    private fun createColoredText(text: String, color: Int): SpannableString = SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_COMPOSING) }

    private fun getDimenOffset(@DimenRes id: Int) = resources.getDimensionPixelOffset(id)

    open fun getCachedView(@IdRes viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View?>()

        var result = viewCache!![viewId]
        // A missing entry and a stored null both read as null, so an id that was not found is
        // looked up again on every call.
        if (result == null) {
            result = findViewById<View>(viewId)

            viewCache!![viewId] = result
        }

        return result
    }
}
