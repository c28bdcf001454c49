// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKodeinAwareBase), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein

/** LazyKodeinAwareBase. */
interface q {
    /** kodein */
    fun j(): o
}
