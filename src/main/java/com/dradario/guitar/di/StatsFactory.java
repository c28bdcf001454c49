/*
 * Builds a DbChordRepository from a ChordDataSource and a ChordMapper, looked up by
 * StatsRecordTypeToken and StatsSourceTypeToken in the constructor's parameter order. Bindings
 * pairs it with StatsTypeToken.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chord.data.DbChordRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatsFactory extends Lambda<DbChordRepository> implements Function1<f.f.a.a.g0.l, DbChordRepository> {

    public static final StatsFactory INSTANCE = new StatsFactory();

    StatsFactory() {
        super(1);
    }

    @Override
    public final DbChordRepository invoke(f.f.a.a.g0.l receiver) {
        return new DbChordRepository(receiver.a().b(new StatsRecordTypeToken(), null), receiver.a().b(new StatsSourceTypeToken(), null));
    }
}
