/*
 * Writes and reads level results in the Score table. The insertion adapter, built once per
 * instance, turns a LevelResult into an insert-or-replace statement. getAllScores wraps a SELECT
 * in a Flow that reruns the query each time the Score table changes and maps every row back to a
 * LevelResult.
 */
package scores;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.results.LevelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the Score table (the DAO implementation Room would generate).
 */
public final class ScoreDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<LevelResult> insertionAdapter;

    public ScoreDao(RoomDatabase db, int id) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<LevelResult>(db) {
            @Override
            protected String createQuery() {
                // An id of 0 is stored as NULL through nullif, so a new result is not written
                // under id 0; with OR REPLACE, a row that clashes with an existing key replaces
                // it.
                return "INSERT OR REPLACE INTO `Score` (`id`,`level`,`mode`,`score`,`maxScore`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LevelResult value) {
                // Binds in the same order as the six placeholders above: id, level, mode, score,
                // maxScore, time.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.level);
                stmt.bindLong(3, value.mode);
                stmt.bindLong(4, value.score);
                stmt.bindLong(5, value.maxScore);
                stmt.bindLong(6, value.time);
            }
        };
    }

    /**
     * All stored results; a new list is emitted whenever the Score table changes.
     */
    public Flow<List<LevelResult>> getAllScores() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Score", 0);
        // Passing false runs the query outside a transaction; the table list tells Room which
        // changes rerun the callable and emit a new list.
        return CoroutinesRoom.createFlow(db, false, new String[]{"Score"}, new Callable<List<LevelResult>>() {
            @Override
            public List<LevelResult> call() {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Columns are looked up by name once per run; a missing column throws before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int maxScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxScore");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    List<LevelResult> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LevelResult item = new LevelResult(cursor.getInt(levelIndex), cursor.getInt(modeIndex),
                                cursor.getInt(scoreIndex), cursor.getInt(maxScoreIndex), cursor.getLong(timeIndex));
                        // The constructor takes no id, so it is set after the item is built.
                        item.id = cursor.getInt(idIndex);
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closes the cursor even when a column lookup or a read throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
