// Stand-in: a renamed (obfuscated) spelling of the Kotlin standard library, handing on to kotlin-stdlib.
package kotlin;

/** NoWhenBranchMatchedException. */
public class n extends NoWhenBranchMatchedException {
}
