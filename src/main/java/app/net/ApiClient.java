/*
 * Fetches an object of the given class by slug as an Observable.
 */
package app.net;

import io.reactivex.Observable;

public interface ApiClient {
    <T> Observable<T> fetch(String slug, Class<T> dbo);
}
