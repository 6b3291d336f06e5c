/*
 * Switches the language used for map names. Given a language string, it stores it in mapLang,
 * copies the current resource configuration with a Locale built from that string, and creates a
 * configuration context from the copy. The new context is kept in userConfigContext, and handed to
 * the controller when one exists. Strings loaded through it follow the chosen language while the
 * fragment's own resources keep theirs.
 */
package app.game.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import kotlin.ResultKt;

import java.util.Locale;

public final class LocaleChangeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public Object locale;
    public LocaleChangeCoroutine(GameFragment gameFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleChangeCoroutine) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LocaleChangeCoroutine localeChangeCoroutine = new LocaleChangeCoroutine(this.fragment, continuation);
        localeChangeCoroutine.locale = obj;
        return localeChangeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.locale;
        GameFragment localeChangeCoroutine = this.fragment;
        localeChangeCoroutine.mapLang = str;
        // Copying the configuration keeps every other setting and changes only the locale.
        Configuration configuration = new Configuration(localeChangeCoroutine.getResources().getConfiguration());
        configuration.setLocale(new Locale(str));
        Context context = localeChangeCoroutine.requireContext().createConfigurationContext(configuration);
        localeChangeCoroutine.userConfigContext = context;
        // The game's button controller names items through the same context.
        if (localeChangeCoroutine.gameController != null) localeChangeCoroutine.gameController.context = context;
        return kotlin.Unit.INSTANCE;
    }
}
