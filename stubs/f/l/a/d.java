// Stand-in: a renamed (obfuscated) spelling of SqlBrite 3 (SqlBrite, its Builder and Query), over androidx SupportSQLiteOpenHelper and RxJava 2.
package f.l.a;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.Scheduler;

/** SqlBrite. */
public final class d {
    d() {
    }

    /** wrapDatabaseHelper: queries run, and their results are emitted, on the scheduler. */
    public a a(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
        return new a(helper, scheduler);
    }

    /** SqlBrite.Builder. */
    public static final class c {
        /** build */
        public d a() {
            return new d();
        }
    }

    /** SqlBrite.Query: a query that can be run for a fresh cursor. */
    public abstract static class e_2 {
        /** run: the cursor of the query, or null; the caller closes it. */
        public abstract Cursor b();
    }
}
