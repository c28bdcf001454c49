package app.net;

import g.a.l;

/**
 * fetch looks up content by slug and types the result by the given dbo class.
 */
public interface ApiClient {
    <T> l<T> fetch(String slug, Class<T> dbo);
}
