package app.game3;

/**
 * Container class for holding the progress and maximum progress values
 * @param progress the current progress value
 * @param maxProgress the maximum possible progress value
 */
public final class GameProgress {
	public final int progress;
	public final int maxProgress;
	
	public GameProgress(int progress, int maxProgress) {
		this.progress = progress;
		this.maxProgress = maxProgress;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GameProgress)) {
			return false;
		}
		GameProgress other = (GameProgress) o;
		if (this.progress != other.progress) {
			return false;
		}
		return maxProgress == other.maxProgress;
	}

	@Override
	public final int hashCode() {
		// Example: progress 3 and maxProgress 10 give 3*31+10 = 103. Both fields are used, which
		// matches equals.
		return progress * 31 + maxProgress;
	}

	@Override
	public final String toString() {
		return "GameProgress(progress=" + progress + ", maxProgress=" + maxProgress + ")";
	}
}
