// Stand-in: a renamed (obfuscated) spelling of kotlinx-coroutines, handing on to it.
package kotlinx.coroutines.z1;

/** MutableSharedFlow. */
public interface c<T> extends a<T> {
    /** tryEmit */
    boolean a(T value);
}
