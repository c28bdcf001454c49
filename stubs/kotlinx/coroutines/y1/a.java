// Stand-in: a renamed (obfuscated) spelling of kotlinx-coroutines, handing on to it.
package kotlinx.coroutines.y1;

import kotlinx.coroutines.channels.BufferOverflow;

/** BufferOverflow. */
public final class a {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;

    private a() {
    }
}
