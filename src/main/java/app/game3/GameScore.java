package app.game3;

/**
 * Container class for holding the score and maximum score values
 * @param score the current score value
 * @param maxScore the maximum possible score value
 */
public final class GameScore {
    public final int score;
    public final int maxScore;
    
    public GameScore(int score, int maxScore) {
        this.score = score;
        this.maxScore = maxScore;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameScore)) {
            return false;
        }
        GameScore other = (GameScore) o;
        if (this.score != other.score) {
            return false;
        }
        return maxScore == other.maxScore;
    }

    @Override
    public final int hashCode() {
        // Example: score 7 and maxScore 13 give 7*31+13 = 230. Both fields are used, which matches
        // equals.
        return score * 31 + maxScore;
    }

    @Override
    public final String toString() {
        return "GameScore(score=" + score + ", maxScore=" + maxScore + ")";
    }
}
