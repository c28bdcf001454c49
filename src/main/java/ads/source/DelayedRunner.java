package ads.source;

import java.util.Timer;
import java.util.TimerTask;

/*
  Helper class in order to be sure that
  Timer will be correctly instantiated at time
 */
public class DelayedRunner {

    /**
     * A cancelled java.util.Timer cannot schedule again, so cancel drops it and the next schedule
     * creates a new one.
     */
    private Timer timer;

    private void ensureTimer() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void cancel() {
        if (timer != null) {
            // Cancels every pending task on this runner, not only the last one scheduled.
            timer.cancel();
            timer = null;
        }
    }

    public void schedule(final Runnable task, float seconds) {
        ensureTimer();
        // Seconds become milliseconds, truncated: 0.5 gives 500 and 20 gives 20000.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, (long)(seconds * 1000));
    }
}
