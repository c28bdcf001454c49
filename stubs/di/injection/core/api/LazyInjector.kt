// Stand-in: a renamed spelling of Kodein 4.1 (LazyKodein, LazyKodeinAware, LazyKt.Instance), handing on to com.github.salomonbrys.kodein.
package di.injection.core.api

import com.github.salomonbrys.kodein.Kodein

/** LazyKodein: the container, got on first use. */
class LazyInjector(init: () -> Kodein) : Lazy<Kodein> by lazy(init)

/** LazyKodeinAware. */
interface LazyInjectorAware {
    val presenter: LazyInjector
}

/** Instance: the binding of this type and tag, looked up on first use. */
fun <T : Any> instance(injector: LazyInjector, type: TypeToken<T>, tag: Any?): Lazy<T> =
    lazy { injector.value.Instance(type, tag) }
