// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (TypeToken), handing on to com.github.salomonbrys.kodein.
package com.github.salomonbrys.kodein

/** TypeToken. */
interface x<T> : TypeToken<T>
