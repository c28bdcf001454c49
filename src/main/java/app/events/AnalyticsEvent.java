/*
 * Fixed set of analytics event kinds, each bound to the camel-case string sent as its event key;
 * obtain() turns a kind into an EventData with that key and no data map.
 */
package app.events;

public enum AnalyticsEvent {
    OnPushScreen("onPushScreen"),
    OnPopScreen("onPopScreen"),
    OnMainScreen("onMainScreen"),
    OnSettingsScreen("onSettingsScreen"),
    OnLaunch("onLaunch"),
    OnEnterForeground("onEnterForeground"),
    OnEnterBackground("onEnterBackground"),
    OnMoreScreen("onMoreScreen"),
    OnRecordSaved("onRecordSaved"),
    OnDay("onDay"),
    OnSession("onSession"),
    OnScreenTransition("onScreenTransition");

    private String name;
    AnalyticsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public EventData obtain() {
        return EventData.of(name);
    }
}
