/*
 * A coroutine body that writes one LevelResult through Room. invoke asks create for a fresh copy
 * holding the same view model and result. invokeSuspend then fetches the ScoreDao from the view
 * model's database and inserts the row between beginTransaction and endTransaction. Nothing in the
 * body suspends, so it returns Unit directly.
 */
package app.mapgame;

import kotlinx.coroutines.CoroutineScope;

import scores.ScoreDao;
import app.results.LevelResult;

import kotlin.Unit;

import kotlin.ResultKt;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Inserts a level result inside a database transaction.
public final class TransactionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScoreViewModel database;
    public final LevelResult query;

    public TransactionCoroutine(ScoreViewModel database, LevelResult query, Continuation completion) {
        super(2, completion);
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TransactionCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed as value is not kept; only the view model and the result are carried
        // over.
        return new TransactionCoroutine(database, query, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The dao is looked up again on each run rather than kept in a field.
        ScoreDao dao = this.database.getDatabase().scoreDao();
        LevelResult levelResult = this.query;

        ((RoomDatabase) dao.db).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.db).beginTransaction();

        // The finally always calls endTransaction, whether the insert succeeds or throws.
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so Room's endTransaction
            // rolls the write back and the exception reaches the caller.
            dao.insertionAdapter.insert(levelResult);

            ((RoomDatabase) dao.db).setTransactionSuccessful();

            // Reached only after setTransactionSuccessful() has run. An exception from the insert
            // skips it, but endTransaction() still runs.
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) dao.db).endTransaction();
        }
    }
}
