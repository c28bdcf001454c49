// Stand-in: the maker's identity library, which can't be had: the provider of the player's id, which the promo library reads it through (also spelled lib.common.identity.provider.IdProvider).
package app.modules.core.identity;

public interface AppIdProvider {
    String getAppId();
}
