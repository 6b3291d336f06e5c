package app.game3;

import com.velrivan.provincesofcanada.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Provides information about Canadian provinces and territories
 */
public abstract class States {
    /**
     * Placeholder state without any resources
     */
    public static final State EMPTY = new State(-1, "", 0, 0, 0, 0);
    
    /**
     * Contains all of the provinces and territories of Canada
     */
    public static final List STATES = CollectionsKt.listOf(new State[]{
        new State(0, "Manitoba", R.string.province_manitoba, R.string.capital_manitoba, R.string.city_manitoba, R.drawable.flag_of_manitoba),
        new State(1, "Saskatchewan", R.string.province_saskatchewan, R.string.capital_saskatchewan, R.string.city_saskatchewan, R.drawable.flag_of_saskatchewan),
        new State(2, "Alberta", R.string.province_alberta, R.string.capital_alberta, R.string.city_alberta, R.drawable.flag_of_alberta),
        new State(3, "British Columbia", R.string.province_british_columbia, R.string.capital_british_columbia, R.string.city_british_columbia, R.drawable.flag_of_british_columbia),
        new State(4, "Nunavut", R.string.province_nunavut, R.string.capital_nunavut, R.string.city_nunavut, R.drawable.flag_of_nunavut),
        new State(5, "Northwest Territories", R.string.province_northwest_territories, R.string.capital_northwest_territories, R.string.city_northwest_territories, R.drawable.flag_of_northwest_territories),
        new State(6, "Yukon", R.string.province_yukon, R.string.capital_yukon, R.string.city_yukon, R.drawable.flag_of_yukon),
        new State(7, "Ontario", R.string.province_ontario, R.string.capital_ontario, R.string.city_ontario, R.drawable.flag_of_ontario),
        new State(8, "Québec", R.string.province_quebec, R.string.capital_quebec, R.string.city_quebec, R.drawable.flag_of_quebec),
        new State(9, "New Brunswick", R.string.province_new_brunswick, R.string.capital_new_brunswick, R.string.city_new_brunswick, R.drawable.flag_of_new_brunswick),
        new State(10, "Nova Scotia", R.string.province_nova_scotia, R.string.capital_nova_scotia, R.string.city_nova_scotia, R.drawable.flag_of_nova_scotia),
        new State(11, "Newfoundland and Labrador", R.string.province_newfoundland_and_labrador, R.string.capital_newfoundland_and_labrador, R.string.city_newfoundland_and_labrador, R.drawable.flag_of_newfoundland_and_labrador),
        new State(12, "Prince Edward Island", R.string.province_prince_edward_island, R.string.capital_prince_edward_island, R.string.city_prince_edward_island, R.drawable.flag_of_prince_edward_island)
    });
    
    /**
     * The same list as STATES
     */
    public static final List allStates = States.STATES;
    
    /**
     * A list whose single element is the list of all states
     */
    public static final List stateList = CollectionsKt.listOf(States.allStates);
    
    /**
     * The state at index 1 (Saskatchewan)
     */
    public static final State largestCityDefault = (State) States.allStates.get(1);
    
    /**
     * A list holding only the state at index 1 (Saskatchewan)
     */
    public static final List largestCityList = CollectionsKt.listOf(States.allStates.get(1));
}
