package app.mapgame;

import a9.v_2;

import app.data.LevelResultDao;
import app.model.LevelResult;

import f8.i_2;

import i4.j0_2;

import q1.a0_2;

import q8.p_2;

// Inserts a level result inside a database transaction.
public final class TransactionCoroutine extends k8.f_2 implements p_2 {
    /**
     * Inserts one LevelResult in a transaction opened on the DAO's database.
     */
    public final ScoreViewModel database;
    public final LevelResult query;

    public TransactionCoroutine(ScoreViewModel database, LevelResult query, i8.d_2 completion) {
        super(2, completion);
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((TransactionCoroutine)this.o((v_2)scope, (i8.d_2)completion)).s(i_2.a);
    }

    @Override
    public final i8.d_2 o(Object value, i8.d_2 completion) {
        // The scope is not kept. Each run gets a new coroutine with the same database and result.
        return new TransactionCoroutine(database, query, completion);
    }

    @Override
    public final Object s(Object result) {
        j8.a_2 suspended = j8.a_2.COROUTINE_SUSPENDED;
        j0_2.X(result);
        LevelResultDao dao = this.database.appDatabase.levelResultDao();
        LevelResult levelResult = this.query;

        ((a0_2) dao.db).b();
        ((a0_2) dao.db).c();

        // The outer finally always calls k, whether the insert succeeds or throws.
        try {
            o2.f_2 adapter = (o2.f_2) dao.insertionAdapter;
            u1.h_2 statement = adapter.c();

            // The statement from c() goes back through p() even if binding or executing fails.
            try {
                adapter.s(statement, levelResult);
                statement.t();
            } finally {
                adapter.p(statement);
            }

            ((a0_2) dao.db).n();
            // Reached only after n() has run. An exception from the insert skips n(), but k()
            // still runs.
            return i_2.a;
        } finally {
            ((a0_2) dao.db).k();
        }
    }
}
