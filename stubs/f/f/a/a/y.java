// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (TypeReference), handing on to com.github.salomonbrys.kodein.
package f.f.a.a;

/**
 * TypeReference: a subclass fixes T in its generic superclass, and the bound type of the key is
 * read from there.
 */
public abstract class y<T> extends com.github.salomonbrys.kodein.TypeReference<T> {
}
