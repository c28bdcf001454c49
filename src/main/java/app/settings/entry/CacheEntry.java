/*
 * Abstract key-value pair for preference entries, compared by runtime class, key and value, so
 * lists such as the PrefsCache entry array detect duplicates by content.
 */
package app.settings.entry;

public abstract class CacheEntry<T> {
    public String key;
    private T value;

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheEntry that = (CacheEntry) o;

        // A null key throws NullPointerException here and in hashCode.
        if (!key.equals(that.key)) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
