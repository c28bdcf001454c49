// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin.c0;

/** IntIterator. */
public abstract class d0 extends kotlin.collections.IntIterator {
}
