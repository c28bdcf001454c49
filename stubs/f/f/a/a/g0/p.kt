// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (ScopeRegistry), handing on to com.github.salomonbrys.kodein.bindings.
package f.f.a.a.g0

import com.github.salomonbrys.kodein.bindings.ScopeRegistry

/** ScopeRegistry: the instances that a scope keeps for one context object. */
class p(val registry: ScopeRegistry)
