/*
 * Turns impression requests into load or show calls on an AdLoader and forwards that loader's
 * AdEvents to a client AdListener, mapping the three error events to AdError values. The
 * impressionSent flag lets only one request be outstanding at a time: requestImpression sets it,
 * and the ResetOnEventListener wrapped around the client clears it. setListener must be called
 * before any event arrives, because every event method fails while the listener is null.
 */
package ads.source;

import ads.source.api.AdEvents;
import ads.source.api.AdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class AdSource implements AdEvents {
    private final AdLoader source;
    private AdListener listener;
    /**
     * onPrepared and onShown keep this true, so a request made between a load and its show is
     * dropped.
     */
    private boolean impressionSent;

    public AdSource(AdLoader source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public void setListener(AdListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The client is always wrapped, so the flag reset runs on every terminal event. Calling
        // this again replaces the previous wrapper.
        this.listener = new ResetOnEventListener(listener);
    }

    public void requestImpression(String impressionSource) {
        Intrinsics.checkNotNullParameter(impressionSource, "impressionSource");
        // A repeat call while a request is outstanding is ignored silently, with no callback to
        // the client.
        if (impressionSent) return;
        impressionSent = true;
        // The flag is set before load or show, so an event the loader raises synchronously inside
        // that call can already clear it.
        if (!source.isAvailable()) source.load(impressionSource);
        else source.show(impressionSource);
    }

    @Override
    public void onClosed() {
        AdListener listener = this.listener;
        if (listener == null) {
            // With no listener set, this call throws an uninitialized-property exception, and the
            // throw after it is never reached. Every event method below behaves the same way.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onClosed();
    }

    @Override
    public void onNetworkError() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onError(AdError.NETWORK_ERROR);
    }

    @Override
    public void onNoFill() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onError(AdError.NO_FILL);
    }

    @Override
    public void onPrepared() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onPrepared();
    }

    @Override
    public void onShown() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onShown();
    }

    @Override
    public void onSuccess() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onSuccess();
    }

    @Override
    public void onVideoError() {
        AdListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onError(AdError.VIDEO_ERROR);
    }

    // Clears the impression flag once the ad has failed, closed or succeeded.
    private final class ResetOnEventListener implements AdListener {
        private final AdListener wrapped;

        public ResetOnEventListener(AdListener wrapped) {
            Intrinsics.checkNotNullParameter(wrapped, "wrapped");
            this.wrapped = wrapped;
        }

        @Override
        public void onError(AdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // The client callback runs before the reset, so a requestImpression made from inside
            // onError is still ignored. The same holds for onClosed and onSuccess.
            wrapped.onError(error);
            impressionSent = false;
        }

        @Override
        public void onShown() {
            wrapped.onShown();
        }

        @Override
        public void onClosed() {
            wrapped.onClosed();
            impressionSent = false;
        }

        @Override
        public void onPrepared() {
            wrapped.onPrepared();
        }

        @Override
        public void onSuccess() {
            wrapped.onSuccess();
            impressionSent = false;
        }
    }
}
