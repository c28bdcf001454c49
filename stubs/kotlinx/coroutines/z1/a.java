// Stand-in: a renamed (obfuscated) spelling of kotlinx-coroutines, handing on to it.
package kotlinx.coroutines.z1;

/** SharedFlow, as its collectors use it: a Flow. */
public interface a<T> extends kotlinx.coroutines.flow.Flow<T> {
}
