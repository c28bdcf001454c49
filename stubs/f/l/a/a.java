// Stand-in: a renamed (obfuscated) spelling of SqlBrite 3 (BriteDatabase and its Transaction), over androidx SupportSQLiteOpenHelper and RxJava 2.
package f.l.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * BriteDatabase: writes through it tell the queries made with {@link #d} on the same tables to run
 * again; writes inside a transaction tell them once the transaction commits.
 */
public final class a {
    private final SupportSQLiteOpenHelper helper;
    private final Scheduler scheduler;
    private final Subject<Set<String>> triggers = PublishSubject.<Set<String>>create().toSerialized();
    private final ThreadLocal<SqliteTransaction> transactions = new ThreadLocal<>();

    private final e_2 transaction = new e_2() {
        @Override
        public void U0() {
            helper.getWritableDatabase().setTransactionSuccessful();
        }

        @Override
        public void end() {
            SqliteTransaction current = transactions.get();
            if (current == null) {
                throw new IllegalStateException("Not in transaction.");
            }
            transactions.set(current.parent);
            helper.getWritableDatabase().endTransaction();
            // The triggers go out after the database has ended the transaction.
            if (current.commit) {
                sendTableTrigger(current);
            }
        }
    };

    a(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
        this.helper = helper;
        this.scheduler = scheduler;
    }

    /** newTransaction: U0 (markSuccessful) then end in a finally block; transactions nest. */
    public e_2 t() {
        SqliteTransaction current = new SqliteTransaction(transactions.get());
        transactions.set(current);
        helper.getWritableDatabase().beginTransactionWithListener(current);
        return transaction;
    }

    /** createQuery on one table. */
    public b d(final String table, String sql, Object... args) {
        final SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sql, args);
        final d.e_2 query = new d.e_2() {
            @Override
            public Cursor b() {
                if (transactions.get() != null) {
                    throw new IllegalStateException("Cannot execute observable query in a transaction.");
                }
                return helper.getReadableDatabase().query(sqlQuery);
            }
        };
        if (transactions.get() != null) {
            throw new IllegalStateException("Cannot create observable query in transaction.");
        }
        // Unlike SqlBrite, whose chain also applies the query transformer set on its builder and
        // logs each query when logging is on, this chain applies no transformer and logs nothing.
        Observable<d.e_2> queries = triggers
                .filter(new Predicate<Set<String>>() {
                    @Override
                    public boolean test(Set<String> tables) {
                        return tables.contains(table);
                    }
                })
                .map(new Function<Set<String>, d.e_2>() {
                    @Override
                    public d.e_2 apply(Set<String> tables) {
                        return query;
                    }
                })
                .startWith(query)
                .observeOn(scheduler)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (transactions.get() != null) {
                            throw new IllegalStateException("Cannot subscribe to observable query in a transaction.");
                        }
                    }
                });
        return new b(queries);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        long rowId = helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
        if (rowId != -1) {
            sendTableTrigger(Collections.singleton(table));
        }
        return rowId;
    }

    /** update */
    public int w(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        int rows = helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
        if (rows > 0) {
            sendTableTrigger(Collections.singleton(table));
        }
        return rows;
    }

    /** delete */
    public int k(String table, String whereClause, String... whereArgs) {
        int rows = helper.getWritableDatabase().delete(table, whereClause, whereArgs);
        if (rows > 0) {
            sendTableTrigger(Collections.singleton(table));
        }
        return rows;
    }

    private void sendTableTrigger(Set<String> tables) {
        SqliteTransaction current = transactions.get();
        if (current != null) {
            current.addAll(tables);
        } else {
            triggers.onNext(tables);
        }
    }

    /** BriteDatabase.Transaction. */
    public interface e_2 {
        /** markSuccessful */
        void U0();

        /**
         * SqlBrite's Transaction is also Closeable, with close() ending it, and offers
         * yieldIfContendedSafely; this stub's has only the two methods here, so try-with-resources
         * can't be used.
         */
        void end();
    }

    /** The tables written in one (possibly nested) transaction; they go to the parent or out on commit. */
    private static final class SqliteTransaction extends LinkedHashSet<String> implements SQLiteTransactionListener {
        final SqliteTransaction parent;
        boolean commit;

        SqliteTransaction(SqliteTransaction parent) {
            this.parent = parent;
        }

        @Override
        public void onBegin() {
        }

        @Override
        public void onCommit() {
            commit = true;
        }

        @Override
        public void onRollback() {
        }
    }
}
