// Stand-in: the maker's more-apps library's resolver (its more-apps manager, com.dradario.moreapps.android.PurchaseFlow here): how many of the maker's apps it offers.
package core.shared.moreapps;

public interface MoreAppsResolver {
    int resolve();
}
