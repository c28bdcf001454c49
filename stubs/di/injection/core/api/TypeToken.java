// Stand-in: a renamed spelling of Kodein 4.1 (TypeReference), handing on to com.github.salomonbrys.kodein.
package di.injection.core.api;

/** TypeReference: a subclass fixes T in its generic superclass. */
public abstract class TypeToken<T> extends com.github.salomonbrys.kodein.TypeReference<T> {
}
