/*
 * Screen for the special offer. It inflates the layout, styles the title, the bullet list and the
 * league text, and forwards button taps and the ask-again dialog's choices to the injected
 * presenter. The presenter answers through the view methods, which start or stop shimmer on the
 * price areas, set the league and description texts and raise dialogs. View lookups go through an
 * id-keyed cache that is emptied when the view is destroyed. injectPresenter must run before any
 * tap reaches the presenter, or the access throws.
 */
package com.dradario.guitar.ui.specialoffer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dradario.guitar.askagain.AskAgainDialog;
import com.dradario.guitar.dialogs.BaseDialogFragment;
import com.dradario.guitar.dialogs.DialogCallbacks;
import com.dradario.guitar.game.player.R;
import com.dradario.guitar.strings.ViewIds;
import com.dradario.guitar.support.CircleBulletSpan;
import com.dradario.guitar.ui.base.mvp.BaseMvpFragment;
import com.dradario.guitar.ui.utils.ActivityExtensionsKt;
import com.dradario.guitar.ui.utils.ShimmerPriceKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.screens.ScreenHandler;
import app.screen.list.ItemHolder;

public final class SpecialOfferFragment extends BaseMvpFragment<SpecialOfferView> implements SpecialOfferView, ScreenHandler {
    /**
     * Views by id, created on the first lookup and emptied by unbindViews so that views from a
     * destroyed layout are not handed out again.
     */
    private HashMap _$_findViewCache;
    /**
     * Set only by injectPresenter; both presenter getters throw while it is still unset.
     */
    private SpecialOfferPresenter presenter;

    /**
     * Lets the click listeners and dialog callbacks reach the private presenter; when injection
     * has not happened it throws an uninitialized-property exception instead of returning null.
     */
    public static final SpecialOfferPresenter access$getPresenter$p(SpecialOfferFragment specialOfferFragment) {
        SpecialOfferPresenter specialOfferPresenter = specialOfferFragment.presenter;
        if (specialOfferPresenter != null) {
            return specialOfferPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    private final void applyTitleGradient() {
        // The gradient runs diagonally from the top-left corner to the view's measured width and
        // height; CLAMP repeats the end colors outside that box.
        TextView tv_title = (TextView) _$_findCachedViewById(ViewIds.tv_title);
        float measuredWidth = tv_title.getMeasuredWidth();
        TextView tv_title2 = (TextView) _$_findCachedViewById(ViewIds.tv_title);
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measuredWidth, tv_title2.getMeasuredHeight(), new int[]{Color.parseColor("#ff7a05"), Color.parseColor("#ffaf05")}, (float[]) null, Shader.TileMode.CLAMP);
        ((TextView) _$_findCachedViewById(ViewIds.tv_title)).setTextColor(Color.parseColor("#ffd300"));
        TextView tv_title3 = (TextView) _$_findCachedViewById(ViewIds.tv_title);
        TextPaint paint = tv_title3.getPaint();
        // The shader goes on this TextView's own TextPaint, so it affects how this view draws its
        // title text.
        paint.setShader(linearGradient);
    }

    private final void setupAdvantages() {
        String string = getResources().getString(R.string.special_offer_description);
        // One bullet per line of the description
        List lines = StringsKt.split(string, new char[]{'\n'}, false, 0);
        TextView tv_advantages = (TextView) _$_findCachedViewById(ViewIds.tv_advantages);
        // Example: a description "A\nB" yields two bulleted lines, and an empty line yields an
        // empty entry. Bullet radius and gap come from dimension resources, in pixels.
        tv_advantages.setText(CircleBulletSpan.createBullets(lines, getResources().getDimensionPixelSize(R.dimen.special_offer_bullet_radius), getResources().getDimensionPixelSize(R.dimen.special_offer_bullet_gap), Color.parseColor("#ffd300")));
    }

    private final void setupLeague() {
        AppCompatTextView tv_league = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_league);
        // ScrollingMovementMethod lets the league text scroll inside the view when it is longer
        // than the view.
        tv_league.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void unbindViews() {
        // Does nothing if no lookup has happened yet, because the cache is created lazily.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and caches it.
     * With no root view it returns null and caches nothing. A null found by findViewById is
     * stored, but because a null entry reads as a miss, the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void hideShimmer() {
        // Stops shimmer on the description and league areas together; showShimmer starts the same
        // pair.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.shimmer_view_description);
        ShimmerPriceKt.stopShimmerForPrice(shimmerFrameLayout);
        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.shimmer_view_league);
        ShimmerPriceKt.stopShimmerForPrice(shimmerFrameLayout2);
    }

    @Override
    protected ItemHolder<SpecialOfferView> getPresenter() {
        SpecialOfferPresenter specialOfferPresenter = this.presenter;
        if (specialOfferPresenter != null) {
            return specialOfferPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    protected void injectPresenter(f.f.a.a.h_2 kodein) {
        // The PresenterBinding instance carries the SpecialOfferPresenter type into this call; the
        // result is stored for the getters.
        this.presenter = kodein.a().b(new PresenterBinding(), null);
    }

    @Override
    public void showConnectionError() {
        FragmentActivity requireActivity = requireActivity();
        // The check-connection message is shown through the activity, and NoOpAction is the dialog
        // action, so confirming runs no further code.
        ActivityExtensionsKt.showAlertDialog$default(requireActivity, R.string.check_connection, false, NoOpAction.instance, 2, null);
    }

    @Override
    public void showDescription(String description) {
        // Receives text that the presenter has already formatted with OfferTextMapper; showLeague
        // works the same way.
        AppCompatTextView tv_description = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_description);
        tv_description.setText(description);
    }

    @Override
    public void showLeague(String league) {
        AppCompatTextView tv_league = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_league);
        tv_league.setText(league);
    }

    @Override
    public void showShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.shimmer_view_description);
        ShimmerPriceKt.startShimmerForPrice(shimmerFrameLayout);
        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.shimmer_view_league);
        ShimmerPriceKt.startShimmerForPrice(shimmerFrameLayout2);
    }

    @Override
    public void showAskAgainDialog(final String message) {
        // Builds the ask-again dialog: the message goes into its arguments under "message", the
        // Retry and Later callbacks route to the presenter, and the dialog is shown inside this
        // fragment.
        try {
            // A capacity of one fits the single message entry.
            Bundle bundle = new Bundle(1);
            bundle.putString("message", message);
            BaseDialogFragment.DialogCompanion companion = BaseDialogFragment.COMPANION;
            final class RetryCallback extends Lambda<Unit> implements Function1<Dialog, Unit> {
                RetryCallback() {
                    super(1);
                }

                public final void onAction(Dialog it) {
                    // Retry goes to onRetryClicked, which requests the purchase again.
                    SpecialOfferFragment.access$getPresenter$p(SpecialOfferFragment.this).onRetryClicked();
                }

                @Override
                public Unit invoke(Dialog it) {
                    onAction(it);
                    return Unit.INSTANCE;
                }
            }
            RetryCallback retryCallback = new RetryCallback();
            final class LaterCallback extends Lambda<Unit> implements Function1<Dialog, Unit> {
                LaterCallback() {
                    super(1);
                }

                public final void onAction(Dialog it) {
                    // Later goes to onLaterClicked, which leaves the promo as not purchased.
                    SpecialOfferFragment.access$getPresenter$p(SpecialOfferFragment.this).onLaterClicked();
                }

                @Override
                public Unit invoke(Dialog it) {
                    onAction(it);
                    return Unit.INSTANCE;
                }
            }
            LaterCallback laterCallback = new LaterCallback();
            // The third callback slot is left null.
            DialogCallbacks callbacks = new DialogCallbacks(retryCallback, laterCallback, null);
            // Class.newInstance declares InstantiationException and IllegalAccessException; the
            // catch below rethrows them unwrapped.
            BaseDialogFragment dialog = (BaseDialogFragment) AskAgainDialog.class.newInstance();
            // Arguments and listener are set before showInFragment so the dialog has both when it
            // is displayed.
            dialog.setArguments(bundle);
            dialog.setListener(callbacks);
            dialog.showInFragment(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onScoreChanged(int score, int total) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_special_offer, viewGroup, false);
    }

    @Override
    public boolean onBackPressed() {
        // The ScreenHandler helper decides back handling; the presenter is not consulted.
        return ScreenHandler.ScreenHandlerKt.allowsBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the destroyed views, so a recreated layout is
        // looked up afresh.
        unbindViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getView() already returns the inflated layout here, so the cached lookups in these setup
        // steps find their views.
        applyTitleGradient();
        setupAdvantages();
        setupLeague();
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.btn_buy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The presenter is fetched on each tap, so it only has to be injected before the
                // first click.
                SpecialOfferFragment.access$getPresenter$p(SpecialOfferFragment.this).onBuyClicked();
            }
        });
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The presenter either opens the ask-again dialog or leaves the promo.
                SpecialOfferFragment.access$getPresenter$p(SpecialOfferFragment.this).onCloseClicked();
            }
        });
    }

    // Rethrows checked exceptions from reflective instantiation without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
