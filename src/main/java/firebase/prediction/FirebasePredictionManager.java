/*
 * Fetches a remote-config flag predicting whether the user will pay, then reports it as an
 * analytics event. The constructor takes the analytics and remote-config singletons and removes
 * the fetch throttle. checkWillPayPrediction then fetches and activates the config asynchronously.
 * In the completion callback it either logs the "will_pay" boolean and sends it as a
 * "predicted_payer" event, or reports why that was not possible. Every logging step is skipped
 * while the logger is null.
 */
package firebase.prediction;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Set;

public final class FirebasePredictionManager {
  private final FirebaseRemoteConfig remoteConfig;
  private final FirebaseAnalytics analytics;
  private PredictionLogger logger;

  public FirebasePredictionManager(Application application) {
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application);
    this.analytics = instance;
    FirebaseRemoteConfig remoteConfiInstance = FirebaseRemoteConfig.getInstance();
    this.remoteConfig = remoteConfiInstance;
    final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    // A zero minimum interval lets every fetch go to the server instead of being answered from
    // cached values.
    settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
    FirebaseRemoteConfigSettings settings = settingsBuilder.build();
    remoteConfig.setConfigSettingsAsync(settings);
  }

  public final void checkWillPayPrediction() {
    this.remoteConfig.fetchAndActivate()
        .addOnCompleteListener(new OnCompleteListener<Boolean>() {
          @Override
          public final void onComplete(Task<Boolean> task) {
            if (!task.isSuccessful()) {
              // The field is copied to a local so that the null check and the call see the same
              // reference.
              PredictionLogger currentLogger = logger;
              if (currentLogger != null) {
                currentLogger.logError("FirebasePredictionManager", task.getException());
              }
            } else {
              // A prefix lookup also matches longer keys such as "will_pay_x", so the exact key is
              // checked before reading. getBoolean alone would quietly return false for a missing
              // key.
              Set<String> prediction = remoteConfig.getKeysByPrefix("will_pay");
              if (prediction.contains("will_pay")) {
                boolean willPay = remoteConfig.getBoolean("will_pay");
                PredictionLogger currentLogger = logger;
                if (currentLogger != null) {
                  currentLogger.logDebug(
                      "FirebasePredictionManager", "willPayPrediction - " + willPay);
                }

                Bundle bundle = new Bundle();
                // The flag is sent as the text "true" or "false", not as a boolean parameter.
                bundle.putString("will_pay", String.valueOf(willPay));
                FirebaseAnalytics firebaseAnalytics = analytics;
                firebaseAnalytics.logEvent("predicted_payer", bundle);
              } else {
                PredictionLogger currentLogger = logger;
                if (currentLogger != null) {
                  currentLogger.logError(
                      "FirebasePredictionManager",
                      new IllegalArgumentException("Not found will_pay key in remote config"));
                }
              }
            }
          }
        });
  }
}
