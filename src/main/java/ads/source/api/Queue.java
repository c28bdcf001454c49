/*
 * Generic collection contract with add, discard and a boolean-returning remove.
 */
package ads.source.api;

public interface Queue<T> {
    void add(T item);
    void discard(T item);
    boolean remove(T item);
}
