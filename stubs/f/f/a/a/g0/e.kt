// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (Binding), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.bindings.Binding

/** Binding: each renamed binding hands the container the real binding it builds. */
abstract class e<A, T : Any>(val binding: Binding<A, T>)
