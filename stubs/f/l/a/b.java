// Stand-in: a renamed (obfuscated) spelling of SqlBrite 3 (QueryObservable), over RxJava 2.
package f.l.a;

import android.database.Cursor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** QueryObservable: emits a query at subscription and again after each change to its tables. */
public final class b extends Observable<d.e_2> {
    private final Observable<d.e_2> upstream;

    b(Observable<d.e_2> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super d.e_2> observer) {
        upstream.subscribe(observer);
    }

    /** mapToList: each run of the query as the list of its rows; a null cursor emits nothing. */
    public final <T> Observable<List<T>> w0(final Function<Cursor, T> mapper) {
        return concatMap(new Function<d.e_2, Observable<List<T>>>() {
            @Override
            public Observable<List<T>> apply(d.e_2 query) throws Exception {
                Cursor cursor = query.b();
                if (cursor == null) {
                    return Observable.empty();
                }
                try {
                    List<T> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(mapper.apply(cursor));
                    }
                    return Observable.just(items);
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
