// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (Scope), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.bindings.Scope

/** Scope: gives the registry of a context object. */
interface o<C> : Scope<C>
