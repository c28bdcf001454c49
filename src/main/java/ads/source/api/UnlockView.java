package ads.source.api;

/**
 * What ContentUnlocker shows while an unlock runs: a spinner, and a message when the ad is not
 * available or there is no connection. DEFAULT shows nothing.
 */
public interface UnlockView {
    UnlockView DEFAULT = new UnlockView() {
        @Override
        public void showSpinner() {
        }

        @Override
        public void hideSpinner() {
        }

        @Override
        public void showAdNotAvailable() {
        }

        @Override
        public void showConnectionError() {
        }
    };

    void showSpinner();
    void hideSpinner();
    void showAdNotAvailable();
    void showConnectionError();
}
