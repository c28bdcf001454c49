// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKodeinAware), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein

/** LazyKodeinAware. */
interface p : q
