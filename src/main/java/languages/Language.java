package languages;

/**
 * A language the questions can be shown in: its locale code and the label shown in the menu.
 */
public final class Language {
    public final String code;
    public final String label;

    public Language(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
