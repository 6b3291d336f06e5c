package companion;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.game.ui.ImagePreviewDialog;
import app.game.ui.MenuFragment;
import app.game2.GameResultDialog;
import app.game2.SettingsDialogFragment;
import app.game3.GameMode;
import app.game3.States;

import com.velrivan.mapgame.database.ScoreDatabase;

import java.util.List;

/**
 * The companions of ScoreDatabase (22), GameResultDialog (23), ImagePreviewDialog (24),
 * MenuFragment (25) and SettingsDialogFragment (26), told apart by id.
 */
public final class DialogCompanion {
    public final int id;

    public DialogCompanion(int id, int unused) {
        this.id = id;
    }

    /**
     * The fragment tag of the host: its simple class name.
     */
    public final String getTag() {
        switch (this.id) {
            case 23:
                return GameResultDialog.TAG;
            case 24:
                return ImagePreviewDialog.TAG;
            case 25:
                return MenuFragment.class.getSimpleName();
            default:
                return SettingsDialogFragment.class.getSimpleName();
        }
    }

    /**
     * The one ScoreDatabase of the app. When the database file is created, the Score table gets a
     * row for every level and mode (no result yet: score 0, time 0, maxScore the level's item count).
     */
    public final ScoreDatabase getDatabase(Context context) {
        ScoreDatabase database = ScoreDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (ScoreDatabase.instance == null) {
                ScoreDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), ScoreDatabase.class, "score_database")
                        .addCallback(new RoomDatabase.Callback() {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                for (int level = 1; level <= States.stateList.size(); level++) {
                                    int maxScore = ((List) States.stateList.get(level - 1)).size();
                                    for (Object mode : GameMode.ALL) {
                                        db.execSQL("INSERT INTO Score (level, mode, score, maxScore, time) VALUES (?, ?, ?, ?, ?)",
                                                new Object[]{level, ((GameMode) mode).index, 0, maxScore, 0L});
                                    }
                                }
                            }
                        })
                        .build();
            }
            return ScoreDatabase.instance;
        }
    }
}
