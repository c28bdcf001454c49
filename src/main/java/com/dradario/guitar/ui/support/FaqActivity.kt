/*
 * Opens an FAQ screen for a URL and gives the base FAQ activity an analytics object built from a
 * tracker injected through Kodein. start passes the URL as the "url" extra. onCreate sets the
 * analytics before calling super, so it is set before the base class's own onCreate runs.
 */
package com.dradario.guitar.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import f.sdk.analytics.Analyst as AnalyticsTracker
import com.dradario.support.analytics.FaqAnalytics
import com.dradario.tools.ui.BaseFaqActivity
import com.github.salomonbrys.kodein.android.k_2
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import di.injection.core.api.TypeToken
import com.github.salomonbrys.kodein.Instance

class FaqActivity : BaseFaqActivity(), LazyKodeinAware {

    override val kodein: LazyKodein = LazyKodein(k_2.a(this))

    /**
     * Resolved lazily from the Kodein container and first read in onCreate.
     */
    private val faqRepository: Lazy<AnalyticsTracker> =
        kodein.Instance(object : TypeToken<AnalyticsTracker>() {}, null)

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(
                Intent(context, FaqActivity::class.java)
                    .putExtra("url", url)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFaqAnalytics(FaqAnalytics(faqRepository.value))
        super.onCreate(savedInstanceState)
    }
}
