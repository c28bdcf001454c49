/*
 * Gates the ad show on two flags: onReady fires only after both markReady and markCompleted have
 * been called, in either order. Each firing clears the completed flag but leaves ready set until
 * resetReady, so a later markCompleted fires again at once.
 */
package ads.source;

import org.jetbrains.annotations.NotNull;

/*
  Class should be used to communicate flags of readiness to show ad
 */
public final class ShowState {

    public interface ShowListener {
        void onReady();
    }

    private boolean readyFlag;
    private boolean completedFlag;

    private ShowListener listener;

    private void notifyIfReady() {
        if (readyFlag && completedFlag) {
            // Without a listener, the pending completion is still consumed.
            if (listener != null) {
                listener.onReady();
            }
            completedFlag = false;
        }
    }

    public void markCompleted() {
        completedFlag = true;
        notifyIfReady();
    }

    public void markReady() {
        readyFlag = true;
        notifyIfReady();
    }

    public void resetReady() {
        readyFlag = false;
    }

    public void setListener(@NotNull ShowListener listener ) {
        this.listener = listener;
    }
}
