/*
 * Defines analytics events that carry a name plus a map of string parameters. The constructors are
 * private, so only nested classes can extend this type. Each builds its map from Kotlin pairs,
 * turning numbers and flags into strings with String.valueOf. The complete-screen events all share
 * the name complete_screen and differ only in their button value, so a tracker must read the
 * params to tell them apart.
 */
package app.analytics.events;

import app.songs.model.GameSong;

import com.dradario.inapplibrary.Product;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ParamEvent implements AnalyticsEvent {

    /**
     * Stores the map as passed, and getParams returns that same reference.
     */
    private ParamEvent(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }

    /**
     * Single-parameter events pass their pair here; the result of MapsKt.mapOf becomes the params map.
     */
    private ParamEvent(String eventName, Pair<String, String> pair) {
        this(eventName, MapsKt.mapOf(pair));
    }

    public String getName() {
        return eventName;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    private final String eventName;
    private final Map<String, String> params;

    public static final class PlaySongEvent extends ParamEvent {
        public PlaySongEvent(GameSong song) {
            super(
                    "play_song",
                    MapsKt.mapOf(
                        TuplesKt.to("name", song.getTitle()),
                        TuplesKt.to("level", String.valueOf(song.getLevel())),
                        TuplesKt.to("type", song.isFeatured() ? "featured" : song.isLockedByAds() ? "rewarded" : song.isLockedByLevel() ? "premium" : "free")
                    ));
        }
    }

    public static final class SongStartedEvent extends ParamEvent {
        public SongStartedEvent(String songName) {
            super("song_started", TuplesKt.to("name", songName));
        }
    }

    public static final class SongFinishedEvent extends ParamEvent {
        public SongFinishedEvent(String songName, int stars, int successEvents) {
            super("song_finished", MapsKt.mapOf(
                    TuplesKt.to("name", songName),
                    TuplesKt.to("stars", String.valueOf(stars)),
                    TuplesKt.to("successEvents", String.valueOf(successEvents)),
                    TuplesKt.to("failEvents", String.valueOf(100 - successEvents))
            ));
        }
    }

    /**
     * Abstract so that each button gets its own subclass; the button label is its only parameter.
     */
    public static abstract class CompleteScreenEvent extends ParamEvent {
        public CompleteScreenEvent(String button) {
            super("complete_screen", TuplesKt.to("button", button));
        }
    }

    public static final class RestartEvent extends CompleteScreenEvent {
        public RestartEvent() {
            super("restart");
        }
    }

    public static final class SongbookEvent extends CompleteScreenEvent {
        public SongbookEvent() {
            super("songbook");
        }
    }

    public static final class NextEvent extends CompleteScreenEvent {
        public NextEvent() {
            super("next");
        }
    }

    public static final class StartTrialEvent extends CompleteScreenEvent {
        public StartTrialEvent() {
            super("start trial");
        }
    }

    public static final class LevelUnlockedEvent extends ParamEvent {
        public LevelUnlockedEvent(int level) {
            super("level_unlocked", TuplesKt.to("level", String.valueOf(level)));
        }
    }

    public static final class PurchaseShowEvent extends ParamEvent {
        public PurchaseShowEvent(String source) {
            super("purchase_show", TuplesKt.to("source", source));
        }
    }

    public static final class PurchaseTapEvent extends ParamEvent {
        public PurchaseTapEvent(String source, Product product) {
            // Holds four keys: the product name, its SKU, its trial value and the caller-supplied
            // source, which PurchaseShowEvent also reports.
            super("purchase_tap", MapsKt.mapOf(
                    TuplesKt.to("purchase_name", product.getName()),
                    TuplesKt.to("purchase_id", product.getSku()),
                    TuplesKt.to("trial", String.valueOf(product.getTrial())),
                    TuplesKt.to("source", source)
            ));
        }
    }
}
