// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (KodeinAware), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware

/**
 * KodeinAware. Its container is also the real-name kodein property, so kodein-android's appKodein
 * finds the application's container.
 */
interface i_2 : KodeinAware {
    /** kodein */
    fun a(): h_2

    override val kodein: Kodein get() = a()
}
