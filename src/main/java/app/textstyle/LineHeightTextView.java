/*
 * A text view that sets its line height from a text appearance style. The constructor looks for a
 * line height among the view's own attributes. Only if none is found does it take the text
 * appearance resource id and pass it to applyLineHeightStyle, which tries two attribute indices of
 * that style and applies the first nonnegative result through setLineHeight. setTextAppearance
 * runs the same step after the superclass call, so later appearance changes keep their line
 * height. Both paths are skipped when the check on textAppearanceLineHeightEnabled, made with true
 * as its default argument, returns false.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.measurement.z5_2;
import com.velrivan.provincesofcanada.R;

import i5.b_2;

import w2.t_2;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(z5_2.m(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (!b_2.y(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        Resources.Theme theme = themedContext.getTheme();
        int index = 0;
        TypedArray attributes = theme.obtainStyledAttributes(attrs, m4.a_2.A, android.R.attr.textViewStyle, 0);
        // Attribute indices are tried in order; the loop stops after both have been tried or at
        // the first nonnegative result.
        int[] lineHeightIndices = {1, 2};
        int appearanceId = -1;
        int lineHeight = -1;
        while (true) {
            if (index >= 2 || lineHeight >= 0) {
                break;
            }
            lineHeight = t_2.y(themedContext, attributes, lineHeightIndices[index], -1);
            index++;
        }
        attributes.recycle();
        // The value found is used only to decide whether to look further; it is not applied here.
        boolean hasLineHeight = lineHeight != -1;
        // The text appearance only supplies the line height when the view itself sets none
        if (!hasLineHeight) {
            TypedArray appearanceAttributes = theme.obtainStyledAttributes(attrs, m4.a_2.A, android.R.attr.textViewStyle, 0);
            // A result of -1 means no text appearance is set, and then nothing is applied.
            int resourceId = appearanceAttributes.getResourceId(0, -1);
            appearanceAttributes.recycle();
            appearanceId = resourceId;
        }
        if (appearanceId != -1) {
            applyLineHeightStyle(appearanceId, theme);
        }
    }

    public final void applyLineHeightStyle(int resId, Resources.Theme theme) {
        TypedArray attributes = theme.obtainStyledAttributes(resId, m4.a_2.z);
        Context context = getContext();
        int[] lineHeightIndices = {2, 4};
        int appliedHeight = -1;
        int lineHeight = -1;
        for (int index = 0; index < 2 && lineHeight < 0; index++) {
            lineHeight = t_2.y(context, attributes, lineHeightIndices[index], -1);
        }
        attributes.recycle();
        if (lineHeight >= 0) {
            appliedHeight = lineHeight;
        }
        if (appliedHeight >= 0) {
            setLineHeight(appliedHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, and its line height is then set on top.
        super.setTextAppearance(context, resId);
        if (!b_2.y(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        applyLineHeightStyle(resId, context.getTheme());
    }
}
