/*
 * Checks, under Robolectric, that each entry of the province list has a name, capital, largest
 * city and flag that load from the app's resources.
 */
package app.game3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu and the game read each province's name, capital, largest city and flag from resources. */
@RunWith(RobolectricTestRunner.class)
public class StatesResourcesTest {
    @Test
    public void everyStateResolvesItsResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The count is fixed at 13, the same number of items the game tests answer in a full
        // round.
        assertEquals(13, States.STATES.size());
        for (int i = 0; i < States.STATES.size(); i++) {
            State state = (State) States.STATES.get(i);
            // Each entry's sourceIndex must equal its position in the list.
            assertEquals(i, state.sourceIndex);
            assertFalse(context.getString(state.nameResource).isEmpty());
            assertFalse(context.getString(state.capitalResource).isEmpty());
            assertFalse(context.getString(state.largestCityResource).isEmpty());
            assertNotNull(context.getDrawable(state.flagRes));
        }
        // The first entry's capital resolves to Winnipeg, which pins which province comes first.
        assertEquals("Winnipeg", context.getString(((State) States.STATES.get(0)).capitalResource));
    }
}
