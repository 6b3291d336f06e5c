package app.game.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import support.ResultKt;

import java.util.Locale;

public final class LocaleChangeCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public final GameFragment fragment;
    public Object locale;
    public LocaleChangeCoroutine(GameFragment gameFragment, coroutines.Continuation continuation) {
        this.fragment = gameFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleChangeCoroutine) create((String) obj, (coroutines.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        LocaleChangeCoroutine localeChangeCoroutine = new LocaleChangeCoroutine(this.fragment, continuation);
        localeChangeCoroutine.locale = obj;
        return localeChangeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspension.CoroutineSingletons suspended = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.locale;
        GameFragment localeChangeCoroutine = this.fragment;
        // Keeps the raw string as received, before it becomes a Locale.
        localeChangeCoroutine.pendingText = str;
        Configuration configuration = localeChangeCoroutine.getResources().getConfiguration();
        // The single-argument Locale takes the whole string as a language code. "fr" works, but a
        // region part is not split out.
        configuration.setLocale(new Locale(str));
        // The fragment's own resources keep their locale; text in the chosen language must be read
        // through userConfigContext.
        Context context = localeChangeCoroutine.requireContext().createConfigurationContext(configuration);
        localeChangeCoroutine.userConfigContext = context;
        return core.Unit.INSTANCE;
    }
}
