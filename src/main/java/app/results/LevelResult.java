package app.results;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The best result of one level in one game mode (a row of the Score table).
 */
@Entity(tableName = "Score")
public final class LevelResult {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int level;
    public int mode;
    public int score;
    public int maxScore;
    public long time;

    public LevelResult(int level, int mode, int score, int maxScore, long time) {
        this.level = level;
        this.mode = mode;
        this.score = score;
        this.maxScore = maxScore;
        this.time = time;
    }
}
