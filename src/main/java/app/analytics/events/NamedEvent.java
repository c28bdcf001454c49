/*
 * Defines analytics events identified only by a fixed name string and carrying no parameters. The
 * constructor is private, so only the nested final classes can extend this type. Each nested class
 * passes its own literal name, and getName returns it. A tracker receives instances as
 * AnalyticsEvent and can read the name through getName.
 */
package app.analytics.events;

public abstract class NamedEvent implements AnalyticsEvent {

    /**
     * Private, so the set of named events is closed to the nested classes declared below.
     */
    private NamedEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getName() {
        return eventName;
    }

    /**
     * Set once by the constructor; each nested class supplies a non-null literal.
     */
    private final String eventName;

    public static final class TutorialStartedEvent extends NamedEvent {
        public TutorialStartedEvent() {
            super("tutorial_started");
        }
    }

    public static final class TutorialPicksCompletedEvent extends NamedEvent {
        public TutorialPicksCompletedEvent() {
            super("tutorial_picks_completed");
        }
    }

    public static final class TutorialSwipesCompletedEvent extends NamedEvent {
        public TutorialSwipesCompletedEvent() {
            super("tutorial_swipes_completed");
        }
    }

    public static final class TutorialCompletedEvent extends NamedEvent {
        public TutorialCompletedEvent() {
            super("tutorial_completed");
        }
    }

    public static final class FirstSongCompletedEvent extends NamedEvent {
        public FirstSongCompletedEvent() {
            super("first_song_completed");
        }
    }

    public static final class PremiumButtonTappedEvent extends NamedEvent {
        public PremiumButtonTappedEvent() {
            super("premium_buttom_tapped");
        }
    }

    public static final class CompleteScreenTrialTapEvent extends NamedEvent {
        public CompleteScreenTrialTapEvent() {
            super("complete_screen_get_trial_tap");
        }
    }

    public static final class LevelUnlockedOkTapEvent extends NamedEvent {
        public LevelUnlockedOkTapEvent() {
            super("level_unlocked_ok_tap");
        }
    }
}
