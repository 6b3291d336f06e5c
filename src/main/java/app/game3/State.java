package app.game3;

import kotlin.jvm.internal.Intrinsics;

/**
 * A province or territory with its name, capital, largest city and flag resources
 * @param sourceIndex the position of the state in the list of states
 * @param name the name of the state
 * @param nameResource the string resource of the state's name
 * @param capitalResource the string resource of the state's capital
 * @param largestCityResource the string resource of the state's largest city
 */
public final class State {
	public final int sourceIndex;
	public final String name;
	public final int nameResource;
	public final int capitalResource;
	public final int largestCityResource;
	public final int flagRes;
	
	public State(int sourceIndex, String name, int nameResource, int capitalResource, int largestCityResource, int flag) {
		this.sourceIndex = sourceIndex;
		this.name = name;
		this.nameResource = nameResource;
		this.capitalResource = capitalResource;
		this.largestCityResource = largestCityResource;
		this.flagRes = flag;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof State)) {
			return false;
		}
		State other = (State) o;
		// The cheap int index is compared first. Any single differing field makes the two states
		// unequal.
		if (this.sourceIndex != other.sourceIndex) {
			return false;
		}
		// areEqual tolerates null names. hashCode calls name.hashCode(), so it needs a non-null
		// name.
		if (!Intrinsics.areEqual(name, other.name)) {
			return false;
		}
		if (nameResource != other.nameResource) {
			return false;
		}
		if (capitalResource != other.capitalResource) {
			return false;
		}
		if (largestCityResource != other.largestCityResource) {
			return false;
		}
		return flagRes == other.flagRes;
	}

	@Override
	public final int hashCode() {
		int indexHash = sourceIndex * 31;
		// Each field is folded in with multiplier 31, in the same order that equals compares them.
		return ((((name.hashCode() + indexHash) * 31 + nameResource) * 31 + capitalResource) * 31 + largestCityResource) * 31 + flagRes;
	}

	@Override
	public final String toString() {
		return "State(sourceIndex=" + sourceIndex + ", name=" + name + ", nameResource=" + nameResource + ", capitalResource=" + capitalResource
				+ ", largestCityResource=" + largestCityResource + ", flagRes=" + flagRes + ")";
	}
}
