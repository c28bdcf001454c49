// Stand-in: a renamed (obfuscated) spelling of Kodein 4.1 (Kodein, Kodein.Builder, TypeBinder, Kodein.Module), handing on to com.github.salomonbrys.kodein.
package f.f.a.a

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.Binding

/**
 * Kodein: a container. Every lookup goes to the real Kodein it wraps, so callers of the real names
 * reach the same bindings.
 */
open class h_2(private val container4: Kodein) : Kodein by container4 {

    /** kodein: the container itself. */
    fun a(): h_2 = this

    /** Instance: the binding of this type and tag, without an argument. */
    fun <T : Any> b(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)

    /** Kodein.Builder. */
    class b(private val builder: Kodein.Builder) {

        /** Bind: the key is the type with the tag. */
        fun <T : Any> a(type: TypeToken<T>, tag: Any?, overrides: Boolean?): b_2<T> =
            b_2(builder.Bind(type, tag, overrides))

        /** import */
        fun h(module: g_2, allowOverride: Boolean) {
            builder.`import`(module.module, allowOverride)
        }

        /** import, without overriding. */
        fun i(module: g_2) {
            h(module, false)
        }

        /** TypeBinder. */
        class b_2<T : Any>(private val binder: Kodein.Builder.TypeBinder<T>) {
            /** with */
            fun a(binding: f.f.a.a.g0.e<*, out T>) {
                binder.with(binding.binding)
            }

            /** with, given the real binding. */
            fun a(binding: Binding<*, out T>) {
                binder.with(binding)
            }
        }

        companion object {
            /** Bind with its default arguments: mask bit 2 for the tag, bit 4 for overrides. */
            @JvmStatic
            fun <T : Any> b(builder: b, type: TypeToken<T>, tag: Any?, overrides: Boolean?, mask: Int, marker: Any?): b_2<T> =
                builder.a(type, if (mask and 2 != 0) null else tag, if (mask and 4 != 0) null else overrides)
        }
    }

    /** Kodein.Module. */
    class g_2(val module: Kodein.Module) {
        /** Module with its default arguments: mask bit 1 for allowSilentOverride. */
        constructor(allowSilentOverride: Boolean, init: Function1<b, *>, mask: Int, marker: Any?) :
            this(Kodein.Module(mask and 1 == 0 && allowSilentOverride) { init.invoke(b(this)) })
    }

    companion object
}
