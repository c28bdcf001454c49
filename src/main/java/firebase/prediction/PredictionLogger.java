/*
 * Receives error and debug messages from the prediction check, each tagged with its source.
 */
package firebase.prediction;

public interface PredictionLogger {
  void logError(String tag, Throwable throwable);

  void logDebug(String tag, String message);
}
