package app.game2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.velrivan.provincesofcanada.R;

import app.fragment.SupplierLambda;
import app.mapgame.ScoreViewModel;

import companion.DialogCompanion;

import databinding.DialogSettingsBinding;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Settings dialog: the language button shows the chosen language and opens a popup of the
 * languages; the privacy button opens the privacy-options form.
 */
public final class SettingsDialogFragment extends DialogFragment {
    public static final DialogCompanion Companion = new DialogCompanion(26, 0);
    /**
     * The activity's ScoreViewModel, which holds the language setting.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScoreViewModel.class),
            new SupplierLambda(3, this), new DefaultExtrasSupplier(this, 1), new SupplierLambda(4, this));
    public DialogSettingsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_settings, container, false);
        this.binding = new DialogSettingsBinding((LinearLayout) view, (Button) view.findViewById(R.id.language_button), (Button) view.findViewById(R.id.privacy_button));
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.languageButton.setOnClickListener(new SettingsClickListener(this, 0));
        this.binding.privacyButton.setOnClickListener(new SettingsClickListener(this, 1));
        // The language button shows the label of the stored language, and follows its changes.
        FlowKt.launchIn(FlowKt.onEach(((ScoreViewModel) this.viewModel.getValue()).getLanguageSetting(), new LanguageLabelUpdater(this.binding, null)),
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
    }
}
