package com.dradario.guitar.di

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.TT
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.bindings.FactoryBinding
import com.github.salomonbrys.kodein.bindings.ProviderBinding
import f.f.a.a.h_2
import org.kodein.di.AnyToken
import org.kodein.di.UnitToken
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.bindings.ExternalSource
import org.kodein.di.direct
import org.kodein.di.jvmType

/**
 * Makes an org.kodein.di module (ComponentRegistry's) a module of the application's graph. Each of
 * its bindings is bound in the graph under the same type, tag and argument type, and answers from
 * the org.kodein.di container; what its creators look up and it doesn't bind comes from the graph,
 * where the context of `on(context)` is the argument of the lookup.
 */
internal fun org.kodein.di.Kodein.Module.toGraphModule(): h_2.g_2 {
    val definitions = this
    return h_2.g_2(Kodein.Module(false) {
        var graph: Kodein? = null
        onReady { graph = this }
        val container = org.kodein.di.Kodein {
            import(definitions)
            externalSources += object : ExternalSource {
                override fun getFactory(kodein: BindingKodein<*>, key: org.kodein.di.Kodein.Key<*, *, *>): (Any?) -> Any =
                    graphFactory(checkNotNull(graph), kodein.context, key)
            }
        }
        for (key in container.container.tree.bindings.keys) {
            val type = graphType(key.type)
            if (key.argType == UnitToken) {
                Bind(type, key.tag, null) with ProviderBinding(type) {
                    @Suppress("UNCHECKED_CAST")
                    container.direct.Instance(key.type as org.kodein.di.TypeToken<Any>, key.tag)
                }
            } else {
                Bind(type, key.tag, null) with FactoryBinding(graphType(key.argType), type) { arg ->
                    @Suppress("UNCHECKED_CAST")
                    container.direct.Factory(key.argType as org.kodein.di.TypeToken<Any?>, key.type as org.kodein.di.TypeToken<Any>, key.tag).invoke(arg)
                }
            }
        }
    })
}

/** The graph's lookup for an org.kodein.di key. */
private fun graphFactory(graph: Kodein, context: Any?, key: org.kodein.di.Kodein.Key<*, *, *>): (Any?) -> Any {
    val type = graphType(key.type)
    return when {
        key.argType != UnitToken -> { arg -> graph.Factory<Any?, Any>(graphType(key.argType), type, key.tag).invoke(arg) }
        key.contextType != AnyToken && context != null ->
            { _ -> graph.Factory(TT(context.javaClass), type, key.tag).invoke(context) }
        else -> { _ -> graph.Instance(type, key.tag) }
    }
}

/** The graph's type token for an org.kodein.di one. */
@Suppress("UNCHECKED_CAST")
private fun graphType(type: org.kodein.di.TypeToken<*>): TypeToken<Any> = TT(type.jvmType) as TypeToken<Any>
