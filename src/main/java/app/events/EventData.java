/*
 * Immutable pair of an event key and an optional string map, built only through the nested factory
 * because the constructor is private.
 */
package app.events;

import java.util.Map;

public final class EventData {
    public static final EventFactory Companion = new EventFactory();
    private final String key;
    private final Map<String, String> data;


    private EventData(String key, Map<String, String> data) {
        this.key = key;
        this.data = data;
    }

    public final String getKey() {
        return this.key;
    }

    public final Map<String, String> getData() {
        return this.data;
    }

    public static final EventData of(String name) {
        // Mask 2 marks the map argument as omitted, so the event is created with a null data map.
        return Companion.create$default(Companion, name, (Map) null, 2, (Object) null);
    }

    public static final class EventFactory {
        private EventFactory() {}

        /**
         * Bit 2 of mask replaces whatever map was passed with null; the last argument is ignored.
         */
        public static EventData create$default(EventFactory factory, String string, Map map, int mask, Object unused) {
            if ((mask & 2) != 0) {
                map = (Map) null;
            }

            return factory.create(string, map);
        }

        public final EventData create(String string, Map<String, String> map) {
            return new EventData(string, map);
        }
    }
}
