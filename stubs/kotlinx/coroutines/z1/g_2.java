// Stand-in: a renamed (obfuscated) spelling of kotlinx-coroutines, handing on to it.
package kotlinx.coroutines.z1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** SharedFlowKt. */
public final class g_2 {
    private g_2() {
    }

    /** MutableSharedFlow$default: bit 0 of mask defaults replay, bit 1 the extra buffer, bit 2 the overflow. */
    public static <T> MutableSharedFlow<T> b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay,
                (mask & 2) != 0 ? 0 : extraBufferCapacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
