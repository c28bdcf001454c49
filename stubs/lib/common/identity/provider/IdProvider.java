// Stand-in: the maker's identity library, which can't be had; it is only handed to the promo config.
package lib.common.identity.provider;

public class IdProvider {
}
