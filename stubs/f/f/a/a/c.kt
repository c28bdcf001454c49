// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (CurriedKodeinFactory), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.CurriedKodeinFactory

/** CurriedKodeinFactory: a container with the argument for the next lookup. */
class c<A>(val factory: CurriedKodeinFactory<A>)
