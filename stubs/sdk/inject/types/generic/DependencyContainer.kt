// Stand-in: a renamed spelling of Kodein 4.1 (Kodein), naming com.github.salomonbrys.kodein.Kodein.
package sdk.inject.types.generic

/** Kodein: the container. */
typealias DependencyContainer = com.github.salomonbrys.kodein.Kodein
