/*
 * A subscription screen that plugs app services into the shared subscription activity. Its
 * collaborators are Lazy fields built in the constructor from the activity's Kodein container, and
 * each one is resolved only on its first getValue. The presenter is a Kotlin lazy built by
 * PresenterFactory, which reads the purchaser, the analytics and the feature provider back through
 * this activity. onCreate passes the purchaser's purchase observable to a helper together with
 * PrintStackTraceHandler and ResultHandler. Companion.start launches the screen with its styling
 * Params and a purchase source extra.
 */
package com.dradario.guitar.ui.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.billing.BillingManager;
import app.events.analytics.AnalyticsSender;
import app.net.ApiClient;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.rx.RxConverters;
import com.dradario.guitar.ui.base.UiCallback;
import com.dradario.subscriptions.base.BaseSubscriptionContract;
import com.dradario.subscriptions.ui.BaseSubscriptionActivity;
import com.dradario.subscriptions.ui.Params;
import com.github.salomonbrys.kodein.android.k;
import com.github.salomonbrys.kodein.LazyKodein;
import com.github.salomonbrys.kodein.LazyKodeinAware;
import com.github.salomonbrys.kodein.LazyKodeinAwareBase;
import com.github.salomonbrys.kodein.TypeToken;

import io.reactivex.g.d;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SubscriptionsActivity extends BaseSubscriptionActivity implements LazyKodeinAware {

	/**
	 * A field initializer, so it runs before the constructor body, where the Lazy fields below are
	 * built from it.
	 */
	private final LazyKodein kodein = new LazyKodein(k.a(this));

	private final Lazy purchaser;
	private final Lazy featureProvider;
	private final Lazy uiCallback;
	private final Lazy analytics;
	private final Lazy subscriptionsPresenter;

	private HashMap viewCache2;

	public SubscriptionsActivity() {

		// The purchaser lookup is given this activity as an argument typed by ActivityTypeRef. The
		// uiCallback and analytics lookups below go through this activity's getKodein instead.
		this.purchaser = com.github.salomonbrys.kodein.LazyKt.Instance(com.github.salomonbrys.kodein.LazyKt.With((LazyKodeinAwareBase) kodein, (TypeToken) new ActivityTypeRef(), this), (TypeToken) new PurchaserTypeRef(), null);
		this.featureProvider = com.github.salomonbrys.kodein.LazyKt.Instance((LazyKodeinAwareBase) kodein, (TypeToken) new FeatureProviderTypeRef(), null);
		this.uiCallback = com.github.salomonbrys.kodein.LazyKt.Instance(this, (TypeToken) new UiCallbackTypeRef(), null);
		this.analytics = com.github.salomonbrys.kodein.LazyKt.Instance(this, (TypeToken) new AnalyticsTypeRef(), null);
		// Kotlin lazy, so PresenterFactory.invoke runs once, on the first getValue, and later
		// calls reuse that presenter.
		this.subscriptionsPresenter = LazyKt.lazy(new PresenterFactory(this));
	}

	@Override
	public final LazyKodein getKodein() {
		return this.kodein;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PrintStackTraceHandler is passed for errors, and a new ResultHandler is passed for the
		// converted purchase values.
		d.a(RxConverters.toObservable(getPurchaser().getPurchaseObservable()), PrintStackTraceHandler.INSTANCE, null, new ResultHandler(), 2);
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Base handling runs first, then the result is forwarded to the injected UiCallback, which
		// is resolved on first use.
		super.onActivityResult(requestCode, resultCode, data);
		((UiCallback) uiCallback.getValue()).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final BaseSubscriptionContract.Presenter<BaseSubscriptionContract.View> getPresenter() {
		return (BaseSubscriptionContract.Presenter) subscriptionsPresenter.getValue();
	}

	@Override
	public final View getCachedView(int id) {
		// The map is created on first use, so it costs nothing until a view is requested.
		if (viewCache2 == null) {
			viewCache2 = new HashMap();
		}

		// The int id is boxed to an Integer key. On a miss the code calls findViewById and stores
		// the result; a stored null reads as a miss, so the next call looks the view up again.
		View v = (View) viewCache2.get(id);
		if (v == null) {
			v = findViewById(id);
			viewCache2.put(id, v);
		}
		return v;
	}

	protected final BillingManager getPurchaser() {
		return (BillingManager) purchaser.getValue();
	}

	// Notifies the presenter once the purchase state reports true
	private final class ResultHandler extends Lambda implements Function1 {
		@Override
		public final Object invoke(Object object) {
			if ((Boolean) object) {
				getPresenter().onPurchased();
			}
			return Unit.INSTANCE;
		}

		ResultHandler() {
			super(1);
		}
	}

	/**
	 * Kotlin property metadata for the five delegated properties, given by name and JVM getter
	 * signature in declaration order.
	 */
	static final KProperty[] propertyDelegates = new KProperty[] {
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class), "purchaser", "getPurchaser()Lapp/billing/BillingManager;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class), "featureProvider", "getFeatureProvider()Lapp/net/ApiClient;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class), "uiCallback", "getUiCallback()Lcom/dradario/guitar/ui/base/UiCallback;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class), "analytics", "getAnalytics()Lapp/events/analytics/AnalyticsSender;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionsActivity.class), "subscriptionsPresenter", "getSubscriptionsPresenter()Lcom/dradario/subscriptions/base/BaseSubscriptionContract$Presenter;"))
	};

	/**
	 * Static accessor that PresenterFactory uses to read the lazily resolved analytics sender.
	 */
	public static final AnalyticsSender getAnalytics2(SubscriptionsActivity $this) {
		return (AnalyticsSender) $this.analytics.getValue();
	}

	/**
	 * Static accessor that PurchaseQuerySource uses to reach the lazily resolved ApiClient.
	 */
	public static final ApiClient getFeatureProvider2(SubscriptionsActivity $this) {
		return (ApiClient) $this.featureProvider.getValue();
	}

	public static final class Companion {

		public final void start(Context context) {
			Intrinsics.checkParameterIsNotNull(context, "context");

			final Intent intent = new Intent(context, SubscriptionsActivity.class);

			// Two drawable ids, then seven colors parsed from hex strings into ARGB ints, then two
			// flags, in the order the Params constructor takes them.
			final Params params = new Params(
					R.drawable.ic_subscriptions_bg,
					R.drawable.ic_subscriptions_crown,
					Color.parseColor("#599ef0"),
					Color.parseColor("#ffb638"),
					Color.parseColor("#4189dd"),
					Color.parseColor("#f89f14"),
					Color.parseColor("#ffd300"),
					Color.parseColor("#ffd300"),
					Color.parseColor("#bf40cb"),
					false,
					true
			);

			// Params travels as a Parcelable extra under the key "params", with the purchase
			// source string beside it.
			intent.putExtra("params", (Parcelable) params);
			intent.putExtra("purchase_source", "suscriptions_promo");

			context.startActivity(intent);
		}

		private Companion() {}

	}

	public static final Companion Companion = new Companion();
}
