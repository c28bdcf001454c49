// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: builds one SDK module from its part of the config.
package app.promo.sdk.module.parser;

import app.promo.sdk.session.SessionDependencies;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * D is what the module serves its host, M the module, C the dependencies it is built with (taken
 * from the session's through wrapProvider).
 */
public abstract class ModuleParser<D, M, C> {

    public abstract Callable<C> wrapProvider(Callable<SessionDependencies> provider);

    public abstract M buildModule(JSONObject json, C dependencies);

    public final M parse(JSONObject json, Callable<SessionDependencies> session) throws Exception {
        return buildModule(json, wrapProvider(session).call());
    }
}
