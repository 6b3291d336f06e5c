/*
 * Coroutine body that shows the selected language's label on the settings dialog's language
 * button. It receives a language code, searches Languages.ALL for the entry with that code, and
 * sets the button text to that entry's label, or to an empty string when no entry matches or the
 * label is null. It never suspends, so each call runs to completion at once.
 */
package app.game2;

import android.widget.Button;

import databinding.DialogSettingsBinding;

import kotlin.ResultKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import languages.Language;
import languages.Languages;

public final class LanguageLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object language;
    public final DialogSettingsBinding binding;

    public LanguageLabelUpdater(DialogSettingsBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    /**
     * Builds a fresh instance holding the code through create and runs its body straight away,
     * returning Unit; the first argument must be a String or the cast fails.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageLabelUpdater updater = (LanguageLabelUpdater) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanguageLabelUpdater languageLabelUpdater = new LanguageLabelUpdater(this.binding, continuation);
        languageLabelUpdater.language = obj;
        return languageLabelUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String code = (String) this.language;
        Button button = this.binding.languageButton;
        Language defaultLanguage = Languages.defaultLanguage;
        // Linear search: the first language whose code equals the given one wins, and found ends
        // as null when none does.
        Iterator iterator = ((Iterable) Languages.ALL).iterator();
        String label = null;
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (Intrinsics.areEqual(code, ((Language) found).code)) {
                break;
            }
        }
        Language match = (Language) found;
        if (match != null) {
            label = match.label;
        }
        button.setText(label == null ? "" : label);
        return Unit.INSTANCE;
    }
}
