// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKodein), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein

/** LazyKodein: the container, got on first use. */
class o(init: () -> Kodein) : Lazy<Kodein> by lazy(init), q {
    override fun j(): o = this
}
