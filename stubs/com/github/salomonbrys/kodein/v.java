// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (TypeReference), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein;

/** TypeReference: a subclass fixes T in its generic superclass. */
public abstract class v<T> extends TypeReference<T> implements x<T> {
}
