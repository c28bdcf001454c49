// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKt: Kodein.lazy), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.Kodein

/** Kodein.lazy: the container, built from the builder's bindings on first use. */
fun h_2.Companion.e(init: h_2.b.() -> Unit): r = r { h_2(Kodein { h_2.b(this).init() }) }
