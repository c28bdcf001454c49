// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (LazyKodeinAware), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

/** LazyKodeinAware. */
interface s {
    /** kodein */
    fun a(): r
}
