// Stand-in: the session number source of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

public interface SessionCounter {
    int getSessionNumber();
}
