/*
 * Checks the language setting and the privacy button of the settings dialog, opened from the menu
 * of a running MainActivity. A language is picked through the popup that the language button
 * opens. The choice is then read back from the app's preferences DataStore and from the text the
 * game shows: a round's question and, in show mode, the province names on the map. Kotlin suspend
 * functions are called from Java by handing the continuation of runBlocking's block on to them.
 * Each test builds its own activity into the shared field.
 */
package com.velrivan.mapgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Locale;

import app.game.ui.MenuFragment;
import app.game2.SettingsDialogFragment;
import app.game3.MapMarker;
import app.game3.State;
import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import settings.SettingsKt;

/** The settings through MainActivity: the language setting, its store, and the privacy button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    private MainActivity activity;

    @Before
    @After
    public void freshProcess() throws Exception {
        // The settings delegate keeps one DataStore, whose stored language would reach the next test.
        Driver.freshProcess();
        // runBlocking returns only once the edit has resumed its continuation, done, so the clear
        // is written before the test body or the next setup runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(
                SettingsKt.getDataStore(RuntimeEnvironment.getApplication()), (prefs, edited) -> {
                    ((MutablePreferences) prefs).clear();
                    return Unit.INSTANCE;
                }, done));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the labels' text, so line counts are real
    public void chosenLanguageIsStoredAndTheQuestionsFollowIt() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsDialogFragment settings = openSettings();
        Button language = settings.requireView().findViewById(R.id.language_button);
        Button privacy = settings.requireView().findViewById(R.id.privacy_button);
        // With no stored choice and the default locale, the button reads English and both buttons
        // fit on one line.
        assertEquals("English", language.getText().toString());
        assertOnOneLine(language, privacy);

        choose(language, "Polski");
        // The button's text changes some time after the choice, so it is polled rather than read
        // at once.
        Driver.await("the Polish label", () -> "Polski".contentEquals(language.getText()));
        assertOnOneLine(language);
        // The choice is stored as the code pl, and the round's question must then be in Polish.
        assertEquals("pl", stored());
        close(settings);
        assertQuestionIn("pl");

        // Back leaves the round for the menu; the reopened dialog must show the stored Polish, and
        // switching back stores en.
        activity.getOnBackPressedDispatcher().onBackPressed();
        SettingsDialogFragment again = openSettings();
        Button languageAgain = again.requireView().findViewById(R.id.language_button);
        assertEquals("Polski", languageAgain.getText().toString());
        choose(languageAgain, "English");
        Driver.await("the English label", () -> "English".contentEquals(languageAgain.getText()));
        assertEquals("en", stored());
        close(again);
        assertQuestionIn("en");
    }

    @Test
    @Config(qualifiers = "pl")
    public void polishSystemLocaleStartsInPolish() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsDialogFragment settings = openSettings();
        // With the pl qualifier the button shows Polski and the question is in Polish, yet
        // stored() stays null: the language comes from the system locale, not from a saved choice.
        assertEquals("Polski", ((Button) settings.requireView().findViewById(R.id.language_button)).getText().toString());
        close(settings);
        assertQuestionIn("pl");
        assertNull(stored());
    }

    @Test
    public void textModesAndMapNamesFollowTheLanguage() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsDialogFragment settings = openSettings();
        Button language = settings.requireView().findViewById(R.id.language_button);
        choose(language, "Polski");
        Driver.await("the Polish label", () -> "Polski".contentEquals(language.getText()));
        close(settings);
        // The text modes name the province through the game's button controller.
        activity.findViewById(R.id.mode_cities).performClick();
        assertQuestionIn("pl");
        // The map's province names in show mode.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Polls until the menu's show-map button can be found again.
        Driver.await("the menu", () -> activity.findViewById(R.id.show_map_button) != null);
        activity.findViewById(R.id.show_map_button).performClick();
        MapView map = game().mapView;
        // The markers are read once mapData is set; the British Columbia marker, found by its name
        // resource, must carry the Polish name.
        Driver.await("the map names", () -> map.mapData != null);
        MapMarker britishColumbia = map.mapData.stream().filter(marker -> marker.nameRes == R.string.province_british_columbia).findFirst().get();
        assertEquals("Kolumbia Brytyjska", britishColumbia.name);
    }

    @Test
    public void privacyButtonEndsInTheConsentErrorLog() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings().requireView().findViewById(R.id.privacy_button).performClick();
        Driver.await("the consent error", () -> ShadowLog.getLogsForTag("MapGame").stream().anyMatch(log -> log.type == Log.ERROR));
        // The first error line under the MapGame tag must carry exactly this message.
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("MapGame").stream().filter(log -> log.type == Log.ERROR).findFirst().get();
        assertEquals("3: Privacy options form is not required.", line.msg);
    }

    private SettingsDialogFragment openSettings() {
        // The dialog is looked up in the menu's child fragment manager, not the activity's, and is
        // polled for because it appears after the click.
        Driver.await("the menu", () -> activity.findViewById(R.id.settings_button) != null);
        activity.findViewById(R.id.settings_button).performClick();
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.overlay_fragment_container);
        String tag = SettingsDialogFragment.Companion.getTag();
        Driver.await("the settings dialog", () -> menu.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (SettingsDialogFragment) menu.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Picks a language in the popup the language button opened, as a tap on its item does. */
    private static void choose(Button language, String label) {
        language.performClick();
        // Robolectric's shadow keeps the latest popup and its item listener, which is called with
        // the item whose title equals the label.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (label.contentEquals(item.getTitle())) {
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the language popup");
    }

    /** The dialog is wide enough for its labels: a narrow one breaks them over several lines. */
    private static void assertOnOneLine(Button... buttons) {
        // Idling first lets layout run, so getLineCount reflects the current text.
        ShadowLooper.idleMainLooper();
        for (Button button : buttons) {
            assertEquals(button.getText() + " on one line", 1, button.getLineCount());
        }
    }

    private static void close(SettingsDialogFragment settings) {
        ((ComponentDialog) settings.requireDialog()).getOnBackPressedDispatcher().onBackPressed();
    }

    /** The language stored in the app's DataStore, read back as the app reads it. */
    private static String stored() throws Exception {
        Preferences prefs = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> FlowKt.first(SettingsKt.getDataStore(RuntimeEnvironment.getApplication()).getData(), done));
        return prefs.get(SettingsKt.getLanguagePreferenceKey());
    }

    private GameFragment game() {
        return (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /**
     * Plays until the question names a province whose name differs between the languages (the
     * items come shuffled; back returns to the menu for another draw), then checks its language.
     */
    private void assertQuestionIn(String code) {
        ScoreViewModel scores = (ScoreViewModel) activity.mainViewModel.getValue();
        Driver.await("the score rows", () -> scores.scores.getValue() != null);
        // The round's view model and question view are fetched once and reused for every draw in
        // the loop.
        GameViewModel round = game().getGameStateViewModel();
        TextView question = game().requireView().findViewById(R.id.question_item);
        while (true) {
            Driver.await("the menu", () -> activity.findViewById(R.id.play_button) != null);
            activity.findViewById(R.id.play_button).performClick();
            // A round counts as started once its state is started, the menu's play button is gone
            // and the question has text.
            Driver.await("the round", () -> "started".equals(round.gameStateFlow.getValue())
                    && activity.findViewById(R.id.play_button) == null && question.getText().length() > 0);
            State asked = round.currentItem;
            String english = name(asked, "en");
            String polish = name(asked, "pl");
            // A province whose name is the same in both languages cannot show which language is in
            // use, so the round is left and another one is drawn.
            if (!english.equals(polish)) {
                assertEquals(code.equals("pl") ? polish : english, question.getText().toString());
                return;
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private static String name(State state, String code) {
        Context app = RuntimeEnvironment.getApplication();
        // A copy of the app's configuration with only the locale changed gives a context whose
        // resources return that language's name, whatever language the app has chosen.
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        return app.createConfigurationContext(configuration).getString(state.nameResource);
    }
}
