/*
 * Shows a rewarded ad for an item and records the item in a per-class holder when the reward
 * arrives. unlockItem asks the item's holder whether an active record exists. If none exists, it
 * attaches a listener for this call to a shared AdSource task, wraps that task in the single
 * SourceListener registered on the loader, starts a timeout and requests an impression. The
 * loader's events pass through SourceListener to the task, and from there to this call's listener.
 * When prepared, the show waits on ShowState before the ad is shown, and a generation counter
 * stops stale timeouts from acting.
 */
package ads.source;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import ads.source.api.AdCallbackBase;
import ads.source.api.AdEvents;
import ads.source.api.AdLoader;
import ads.source.api.AdMetadata;
import ads.source.api.Queue;
import ads.source.api.UnlockView;

/**
 * Unlocks an item by showing a rewarded ad. It checks the item's holder, shows the spinner, waits
 * for the ad and records the item on success. One unlock task exists at a time and is reused until
 * a source outcome or the timeout releases it.
 */
public final class ContentUnlocker {

    private static final String logTag = "ContentUnlocker: Unlocker";

   @SuppressWarnings("WeakerAccess")
   public final static Factory companion = new Factory();

   /**
    * Collects the loader, show gate, holders and view before construction; the holders map uses
    * the null key for the default holder that findHolder falls back to.
    */
   public static final class Builder {
        private final AdLoader source;
        private final ShowState showState;
        private final HashMap<Class<?>, Queue<?>> holders;

        private UnlockView view;
        private float timeout;


        /**
         * A null defaultHolder is replaced by a SharedPrefsStateHolder built from the application
         * context, so the null key holds a holder in both branches.
         */
        public Builder(Context context, AdLoader source, ShowState showState, Queue<AdMetadata> defaultHolder) {
            this.source = source;
            this.showState = showState;
            this.view = UnlockView.DEFAULT;
            this.holders = new HashMap<>();
            this.timeout = ContentUnlocker.defaultTimeout;

            if (defaultHolder != null) {
                this.holders.put(null, defaultHolder);
            } else {
                Queue<AdMetadata> holder = SharedPrefsStateHolder.create(context.getApplicationContext());
                this.holders.put(null, holder);
            }
        }

       /**
        * The flag is static in DebugLog, so enabling it here turns logging on for every unlocker
        * and RewardedSource in the process.
        */
       public Builder setDebug(boolean debug) {
           DebugLog.INSTANCE.setEnabled(debug);

           return this;
       }

       /**
        * Lookups use item.getClass() exactly, so an item of a subclass of clazz does not match and
        * falls back to the default holder; registering the same class twice keeps the later
        * holder.
        */
       public <T> Builder withHolder(@NotNull Class<T> clazz, @NotNull Queue<T> holder) {
            this.holders.put(clazz, holder);
            return this;
        }

        public Builder setView(UnlockView view) {
            this.view = view;
            return this;
        }

        /**
         * The builder's own map is handed over, so withHolder calls made after build still change
         * what the built unlocker finds.
         */
        public ContentUnlocker build() {
            return new ContentUnlocker(this.source, this.holders, this.view, this.timeout, this.showState);
        }
    }

    /**
     * In seconds; DelayedRunner multiplies by 1000, so 8 becomes an 8000 ms delay.
     */
    private static final float defaultTimeout = 8;

    private final Map<Class<?>, Queue<?>> holders;
    private final float timeout;

    /**
     * The only AdEvents sink set on the loader; it routes loader events to whichever task is
     * currently wrapped.
     */
    private final SourceListener listenerWrapper;
    private final DelayedRunner timer;
    /**
     * Incremented by every startTimer and clearTimer; a timeout acts only if the counter still
     * equals the value it captured.
     */
    private int timerGeneration;
    private final AdLoader source;
    private final UnlockView view;
    private final ShowState showState;

    /**
     * Shared across unlockItem calls: created when null, otherwise reused with a new listener, and
     * set back to null on no fill, errors, close, prepared or timeout.
     */
    private AdSource unlockTask;

    private ContentUnlocker(AdLoader source, Map<Class<?>, Queue<?>> holders, UnlockView view, float timeout, ShowState showState) {
        this.source = source;
        this.holders = holders;
        this.timeout = timeout;

        this.showState = showState;
        this.view = view;

        this.listenerWrapper = new SourceListener();
        this.timer = new DelayedRunner();

        // Replaces whatever events listener the loader had, so its events reach this unlocker only
        // through SourceListener.
        source.setEvents(listenerWrapper);
    }

    /**
     * Incrementing the generation also voids a timeout whose TimerTask already ran and posted its
     * runnable, which cancel cannot recall.
     */
    private void clearTimer() {
        DebugLog.INSTANCE.log(logTag, "timer cleared");
        timerGeneration++;
        timer.cancel();
    }

    @SuppressWarnings("unchecked")
    private <T> Queue<T> findHolder(@NotNull Class<T> clazz) {
        if (holders == null) return null;

        Queue<T> result = (Queue<T>) holders.get(clazz);
        if (result == null) {
            result = (Queue<T>) holders.get(null);
        }
        return result;
    }

    /**
     * Captures the wrapped listener and a fresh generation. It is called on request and again just
     * before show, so the show phase gets its own full timeout.
     */
    private void startTimer(final @NotNull AdCallbackBase listener) {
        DebugLog.INSTANCE.log(logTag, "set timer");
        final AdEvents current = listenerWrapper.wrapped;
        final int generation = ++timerGeneration;
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                DebugLog.INSTANCE.log(logTag, "timer reached");

                // Runs on the timer's own thread and posts to the main thread, where source events
                // arrive. The caller sees onClosed unless this unlock already heard an outcome; the
                // wrapped listener is dropped so later source events skip this unlock, and the task
                // is released so the next unlock requests an ad again.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: startTimer takes generation 4 and onPrepared's clearTimer moves
                        // it to 5, so a post already queued from generation 4 returns here without
                        // acting.
                        if (generation != timerGeneration || listenerWrapper.wrapped != current) return;
                        view.hideSpinner();
                        view.showAdNotAvailable();
                        listener.onClosed();
                        listenerWrapper.releaseWrapped();
                        releaseTask();
                    }
                });
            }
        }, timeout);
    }

    /**
     * Defers the show to the main thread through ShowState: onReady fires once both markCompleted
     * here and an outside markReady have happened, which is immediately if ready was already set.
     */
    private void postShowCommand(final @NotNull AdCallbackBase listener, final String impressionSource) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DebugLog.INSTANCE.log(logTag, "task's Listener : addShowCommand");

                // Replaces any earlier ShowState listener, so only the latest unlock's show
                // command stays pending.
                showState.setListener(new ShowState.ShowListener() {
                    @Override
                    public void onReady() {
                        DebugLog.INSTANCE.log(logTag, "showRewarded");
                        startTimer(listener);
                        source.show(impressionSource);
                    }
                });

                showState.markCompleted();
            }
        });
    }

    /**
     * Only drops the reference; the next unlockItem builds a fresh AdSource from the same loader.
     */
    private void releaseTask() {
        DebugLog.INSTANCE.log(logTag, "release task to reuse");
        unlockTask = null;
    }

    /**
     * No fill, video error, network error and close release the task, then forward the event and
     * drop the wrapped listener. Success drops only the listener, and shown keeps both. Prepared
     * releases the task but keeps the listener, so the coming show's events still reach this
     * unlock.
     */
    private final class SourceListener implements AdEvents {

        private AdEvents wrapped;

        @Override
        public void onNoFill() {
            DebugLog.INSTANCE.log(logTag, "Source listener: NoFill");
            releaseTask();

            if (wrapped != null) {
                wrapped.onNoFill();
                releaseWrapped();
            }
        }

        @Override
        public void onVideoError() {
            DebugLog.INSTANCE.log(logTag, "Source listener: VideoError");
            releaseTask();

            if (wrapped != null) {
                wrapped.onVideoError();
                releaseWrapped();
            }
        }

        @Override
        public void onSuccess() {
            // The task is kept here, so it stays available for reuse by the next unlockItem unless
            // a close follows.
            if (wrapped != null) {
                wrapped.onSuccess();
                releaseWrapped();
            }
        }

        @Override
        public void onNetworkError() {
            DebugLog.INSTANCE.log(logTag, "Source listener: NetworkError");
            releaseTask();

            if (wrapped != null) {
                wrapped.onNetworkError();
                releaseWrapped();
            }
        }

        @Override
        public void onClosed() {
            releaseTask();

            if (wrapped != null) {
                wrapped.onClosed();
                releaseWrapped();
            }
        }

        @Override
        public void onShown() {
            DebugLog.INSTANCE.log(logTag, "Source listener: VideoOpened");
            if (wrapped != null) {
                wrapped.onShown();
            }
        }

        @Override
        public void onPrepared() {
            DebugLog.INSTANCE.log(logTag, "Source listener: remove current task");
            // Released before the show, so an unlockItem arriving during the show creates a new
            // AdSource instead of reusing the prepared one.
            releaseTask();

            if (wrapped != null) {
                wrapped.onPrepared();
            }
        }


        public void setWrapped(@NotNull AdEvents wrapped) {
            DebugLog.INSTANCE.log(logTag, "insert wrapped");
            this.wrapped = wrapped;
        }

        public void releaseWrapped() {
            DebugLog.INSTANCE.log(logTag, "released listener");
            this.wrapped = null;
        }
    }

    @SuppressWarnings("unchecked")
    public boolean isItemUnlocked(@NotNull Object item) {
        DebugLog.INSTANCE.log(logTag, "isItemUnlocked " + item);
        Queue holder = findHolder(item.getClass());
        if (holder != null) {
            return holder.remove(item);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public void unlockItem(@NotNull final AdMetadata item, final @NotNull AdCallbackBase listener, final String impressionSource) {
        DebugLog.INSTANCE.log(logTag, "unlockItem " + item);
        final Queue holder = findHolder(item.getClass());

        // A false result means an active record exists, so the caller gets onFinished without any
        // ad.
        if (!holder.remove(item)) {
            DebugLog.INSTANCE.log(logTag, item + " already unlocked");
            listener.onFinished();
            return;
        }

        view.showSpinner();

        if (unlockTask == null) {
            DebugLog.INSTANCE.log(logTag, "create new unlock task");
            unlockTask = new AdSource(source);

        } else {
            DebugLog.INSTANCE.log(logTag, "use old unlock task");
        }

        unlockTask.setListener(new AdListener() {
            @Override
            public void onShown() {
                DebugLog.INSTANCE.log(logTag, "task's Listener : opened");
                clearTimer();
                view.hideSpinner();
                listener.onOpened();
            }

            // The load wait is over, so its timer is cleared; postShowCommand starts a new one
            // once ShowState lets the show proceed.
            @Override
            public void onPrepared() {
                DebugLog.INSTANCE.log(logTag, "task's Listener : prepared");
                clearTimer();
                postShowCommand(listener, impressionSource);
            }


            @Override
            public void onError(@NotNull AdError error) {
                DebugLog.INSTANCE.log(logTag, "task's Listener : error " + error);
                view.hideSpinner();
                clearTimer();

                // Only NETWORK_ERROR gets the connection message; every other error shows
                // ad-not-available.
                switch (error) {
                    case NETWORK_ERROR:
                        view.showConnectionError();
                        break;
                    default:
                        view.showAdNotAvailable();
                        break;
                }

                // Removes any stored record for the item, so it stays locked after a failed
                // attempt.
                holder.discard(item);

                listener.onClosed();
            }

            @Override
            public void onClosed() {
                DebugLog.INSTANCE.log(logTag, "task's Listener : closed");
                holder.discard(item);

                listener.onClosed();
            }

            @Override
            public void onSuccess() {
                DebugLog.INSTANCE.log(logTag, "task's Listener : success");
                // Stores the item with its expiry, so later remove calls return false until that
                // expiry passes.
                holder.add(item);

                listener.onFinished();
            }
        });

        // Wrapped before startTimer so the timer captures this task as the current listener.
        listenerWrapper.setWrapped(unlockTask);
        startTimer(listener);
        DebugLog.INSTANCE.log(logTag, "starting task " + this);

        // Issued last, after listener, wrapper and timer are in place, so a loader callback
        // arriving right away finds them set.
        unlockTask.requestImpression(impressionSource);
    }

    /**
     * Reached through the companion instance; passes the Application as the builder's Context.
     */
    public static final class Factory {
        private Factory() {}

        public Builder createBuilder(Application application, AdLoader source, ShowState showState, Queue<AdMetadata> defaultHolder) {
            return new Builder(application, source, showState, defaultHolder);
        }
    }
}
