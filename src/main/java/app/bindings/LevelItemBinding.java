package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of fragment_level_item. The trailing id of the constructor is the binding family's
 * selector and is not needed here.
 */
public final class LevelItemBinding {
    public final LinearLayout root;
    public final TextView bestTime;
    public final TextView titleText;
    public final LinearProgressIndicator progressIndicator;
    public final TextView progressValue;

    public LevelItemBinding(LinearLayout root, TextView bestTime, TextView titleText, LinearProgressIndicator progressIndicator, TextView progressValue, int id) {
        this.root = root;
        this.bestTime = bestTime;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.progressValue = progressValue;
    }
}
