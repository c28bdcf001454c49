package app.billing;

/**
 * Sound has a setter only; music and vibration also have getters.
 */
public interface GameSettings {

    boolean isMusicEnabled();

    void setMusicEnabled(boolean musicEnabled);
    void setSoundEnabled(boolean soundEnabled);
    void setVibrationEnabled(boolean vibrationEnabled);
    boolean isVibrationEnabled();

}
