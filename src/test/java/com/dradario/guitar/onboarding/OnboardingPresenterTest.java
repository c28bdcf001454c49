/*
 * Binds OnboardingPresenterImpl to a RecordingView and drives it through its callbacks, checking
 * what it shows, what it buys through billing and where it navigates. The model gets its features
 * from an ApiClient that returns a freshly built instance of whatever class is asked for. The IO
 * scheduler is made trampoline, so binding plus one main-looper idle is enough for pages and price
 * to arrive. UnpaidBilling prices only the yearly trial product and records each purchase request,
 * then reports failure; RecordingNavigator keeps the last screen and a call count. The tests cover
 * page turning, the ask-again flow, continuing free, buying and a page-load error, with the
 * tutorial flag choosing between the tutorial and the song book.
 */
package com.dradario.guitar.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.audio.Preferences2;
import app.billing.BillingManager;
import app.navigation.ScreenChangeListener;
import app.navigation.ScreenNavigator;
import app.net.ApiClient;
import app.screens.Screen2;
import app.screens.ScreenParams;

import com.dradario.guitar.askagain.AskAgainTextFormatter;
import com.dradario.guitar.notification.NotificationParams;
import com.dradario.guitar.onboarding.page.OnboardingPage;
import com.dradario.inapplibrary.InAppProduct;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import notifications.analytics.NotificationDisplayTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The onboarding presenter built with what di/GuitarComponentsFactory passes it (and its model with
 * what di/PracticeComponentsFactory passes), against a view that records what it is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingPresenterTest {
    /**
     * The price returned for the yearly trial product; the fragment test also reads it to build
     * its expected dialog text.
     */
    static final String PRICE = "$29.99";

    private final Application application = RuntimeEnvironment.getApplication();
    private final RecordingView view = new RecordingView();
    /**
     * The test's own billing, kept so its purchases can be read; unpaidBilling() hands out a
     * separate instance for the fragment test.
     */
    private final UnpaidBilling billing = new UnpaidBilling();

    static BillingManager unpaidBilling() {
        return new UnpaidBilling();
    }
    private final RecordingNavigator navigator = new RecordingNavigator();
    private final OnboardingTestSupport.VersionHandler versionHandler = new OnboardingTestSupport.VersionHandler();
    /**
     * The flag starts false; a test sets tutorialShown before binding to take the song-book path.
     */
    private final OnboardingTestSupport.TutorialFlag tutorial = new OnboardingTestSupport.TutorialFlag(false);

    @Before
    public void setUp() {
        // A trampoline IO scheduler runs the model's work synchronously inside bind.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The remote config holds the feature's defaults (as config/default.json does). */
    static final ApiClient DEFAULT_FEATURES = new ApiClient() {
        @Override
        public <T> io.reactivex.Observable<T> fetch(String slug, Class<T> dbo) {
            try {
                // Each fetch emits one new instance built by the class's no-argument constructor,
                // so every field keeps its declared default; a class without such a constructor
                // fails the test with an AssertionError.
                return io.reactivex.Observable.just(dbo.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    };

    private OnboardingPresenterImpl boundPresenter() {
        return boundPresenter(OnboardingTestSupport.model(application, DEFAULT_FEATURES, versionHandler, tutorial));
    }

    private OnboardingPresenterImpl boundPresenter(OnboardingModel model) {
        Preferences2 musicPlayer = (Preferences2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Preferences2.class}, (proxy, method, args) -> null);
        // Analytics events go to a lambda that drops them.
        OnboardingPresenterImpl presenter = new OnboardingPresenterImpl(billing, model, navigator, musicPlayer,
                event -> { }, new AskAgainTextFormatter(application));
        // The view needs the presenter before bind, because showPages calls back into it.
        view.presenter = presenter;
        presenter.bind(view);
        // Idles the main looper so any work the presenter posted there has run before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
        return presenter;
    }

    @Test
    public void bindingShowsThePagesAndTheTrialPrice() {
        boundPresenter();

        assertEquals(3, view.pages.size());
        assertTrue(view.pages.get(2).isTrial());
        // The view joins price and period with a space, giving "$29.99 yearly".
        assertEquals(List.of(PRICE + " yearly"), view.prices);
        // The first selection is page 0, reported by RecordingView.showPages during bind.
        assertEquals(Integer.valueOf(0), view.selected.get(0));
    }

    @Test
    public void nextTurnsTheRegularPages() {
        OnboardingPresenterImpl presenter = boundPresenter();

        // Pressing next on pages 0 and 1 asks the view to show pages 1 and 2 and buys nothing.
        presenter.onNextClicked(0);
        presenter.onNextClicked(1);

        assertEquals(List.of(1, 2), view.shownPages);
        assertTrue(billing.purchases.isEmpty());
    }

    @Test
    public void leavingFromTheTrialPageAsksAgainOnce() {
        OnboardingPresenterImpl presenter = boundPresenter();
        // With page 2 selected, onPriceRequested shows the ask-again message instead of
        // navigating.
        presenter.onPageSelected(2);

        presenter.onPriceRequested();

        String expected = new AskAgainTextFormatter(application).formatDescription("yearly", PRICE);
        assertEquals(List.of(expected), view.askAgainMessages);
        assertTrue(expected.contains(PRICE));
        assertNull(navigator.shown);

        // leaving again (back, or the close button) no longer asks: onboarding ends
        presenter.onBackPressed();
        // A count of 1 shows the back press navigated once, and the later onPriceRequested adds
        // neither a message nor a second navigation.
        presenter.onPriceRequested();

        assertEquals(1, view.askAgainMessages.size());
        assertEquals(Screen2.GAME_TUTORIAL, navigator.shown);
        assertEquals(1, navigator.count);
    }

    @Test
    public void goingOnFreeFromTheAskAgainDialogOpensTheTutorialWhileItIsDue() {
        OnboardingPresenterImpl presenter = boundPresenter();
        // The tracker is marked as requested and set as the billing view; continuing free must
        // clear its pending state, record the version and open the tutorial.
        NotificationDisplayTracker notification = new NotificationDisplayTracker(() -> null);
        notification.markDisplayRequested();
        presenter.setBillingView(notification);
        presenter.onPageSelected(2);
        presenter.onPriceRequested();

        presenter.onContinueFree();

        assertEquals(Screen2.GAME_TUTORIAL, navigator.shown);
        assertTrue(versionHandler.recorded);
        assertFalse(notification.isPending());
    }

    @Test
    public void theTrialPurchaseGoesThroughBillingAndThenToTheSongBookOnceTheTutorialWasShown() {
        // Marking the tutorial as shown before binding makes the song book the end screen.
        tutorial.tutorialShown = true;
        OnboardingPresenterImpl presenter = boundPresenter();
        presenter.onPageSelected(2);

        // Next on the trial page requests the yearly trial product with screen id
        // onboarding_feature_new. UnpaidBilling fails it, yet the presenter still records the
        // version and leaves without asking again.
        presenter.onNextClicked(2);

        assertEquals(List.of("guitar.game.yearly.3dt from onboarding_feature_new"), billing.purchases);
        assertEquals(Screen2.SONG_BOOK, navigator.shown);
        assertTrue(versionHandler.recorded);
        assertTrue(view.askAgainMessages.isEmpty());
    }

    @Test
    public void yesInTheAskAgainDialogBuysTheTrial() {
        OnboardingPresenterImpl presenter = boundPresenter();
        presenter.onPageSelected(2);
        // A back press on the trial page shows the dialog once; onPurchase then sends one purchase
        // and, after it fails, opens the tutorial.
        presenter.onBackPressed();

        presenter.onPurchase();

        assertEquals(1, view.askAgainMessages.size());
        assertEquals(1, billing.purchases.size());
        assertEquals(Screen2.GAME_TUTORIAL, navigator.shown);
    }

    @Test
    public void pagesThatFailToLoadEndOnboarding() {
        // The page source emits an error, so no pages reach the view and onboarding ends at the
        // tutorial with the version recorded.
        boundPresenter(new OnboardingModelImpl(DEFAULT_FEATURES, () -> io.reactivex.Single.error(new IOException("no pages")),
                versionHandler, tutorial));

        assertTrue(view.pages.isEmpty());
        assertEquals(Screen2.GAME_TUTORIAL, navigator.shown);
        assertTrue(versionHandler.recorded);
    }

    /** The billing stand-in's answer: products have prices, a purchase ends unpaid. */
    private static final class UnpaidBilling implements BillingManager {
        /**
         * Each entry reads "productId from screenId".
         */
        final List<String> purchases = new ArrayList<>();

        @Override
        public void refreshPremium(boolean shouldRefresh) {
        }

        @Override
        public void unlockFakeSubscription() {
        }

        @Override
        public void requestPurchase(String productId, String screenId, Function0<Unit> onSuccess,
                                    Function1<? super Throwable, Unit> onError) {
            purchases.add(productId + " from " + screenId);
            // Every purchase fails at once through onError, synchronously inside requestPurchase.
            onError.invoke(new Throwable());
        }

        @Override
        public void restorePurchases(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError,
                                     boolean showToast) {
        }

        @Override
        public String getPrice(String productId) {
            // Only the yearly trial product has a price; any other id gets an empty string.
            return "guitar.game.yearly.3dt".equals(productId) ? PRICE : "";
        }

        @Override
        public InAppProduct getProduct(String productId) {
            return null;
        }

        @Override
        public io.reactivex.Observable<Boolean> getPurchaseObservable() {
            // No premium purchase is ever reported.
            return io.reactivex.Observable.just(false);
        }

        @Override
        public io.reactivex.Observable<Boolean> getInitStateObservable() {
            // Billing always reports itself as initialized.
            return io.reactivex.Observable.just(true);
        }
    }

    private static final class RecordingNavigator implements ScreenNavigator {
        /**
         * The last screen shown and the number of showScreen calls; the tests check the count to
         * catch a second navigation.
         */
        Screen2 shown;
        int count;

        @Override
        public void showScreen(Screen2 screen, ScreenParams options) {
            shown = screen;
            count++;
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public void addListener(ScreenChangeListener listener) {
        }
    }

    /** Records what it is told; like the fragment, it reports its first page on showing the pages. */
    private static final class RecordingView implements OnboardingView2 {
        OnboardingPresenter presenter;
        final List<OnboardingPage> pages = new ArrayList<>();
        final List<Integer> shownPages = new ArrayList<>();
        final List<Integer> selected = new ArrayList<>();
        final List<String> prices = new ArrayList<>();
        final List<String> askAgainMessages = new ArrayList<>();

        @Override
        public void showPages(List<OnboardingPage> pages) {
            this.pages.addAll(pages);
            // Calls back into the presenter synchronously, so presenter must be set before bind.
            presenter.onPageSelected(0);
        }

        @Override
        public void showPage(int pageIndex) {
            shownPages.add(pageIndex);
        }

        @Override
        public void showSelectedPage(int index) {
            selected.add(index);
        }

        @Override
        public void showPrice(String price, String period) {
            prices.add(price + " " + period);
        }

        @Override
        public void showPriceUnavailable() {
            // An unavailable price is recorded as the word "unavailable" in the same list as the
            // prices.
            prices.add("unavailable");
        }

        @Override
        public void showAskAgainMessage(String message) {
            askAgainMessages.add(message);
        }

        /**
         * Return-notification requests are ignored here.
         */
        @Override
        public void showReturnNotification(NotificationParams params) {
        }
    }
}
