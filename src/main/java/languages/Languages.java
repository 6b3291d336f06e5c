package languages;

import java.util.Arrays;
import java.util.List;

/**
 * The languages the settings offer; labels are unique, since the menu maps a label back to its
 * language.
 */
public final class Languages {
    public static final Language defaultLanguage = new Language("en", "English");
    public static final Language polish = new Language("pl", "Polski");
    public static final List<Language> ALL = Arrays.asList(defaultLanguage, polish);

    private Languages() {
    }
}
