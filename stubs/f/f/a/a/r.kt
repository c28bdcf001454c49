// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKodein), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

/** LazyKodein: the container, got on first use. */
class r(init: () -> h_2) : Lazy<h_2> by lazy(init) {
    /** invoke */
    fun c(): h_2 = value
}
