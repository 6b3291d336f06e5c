/*
 * A hidden barrier view that keeps its settings on a BarrierWidget. g creates that widget, fills
 * in its type, gone-widget flag and margin from XML attributes, and then stores it in the
 * inherited v_3 field. h later turns the stored type into resolvedType for the current layout
 * direction and copies it onto the given widget when that widget is a BarrierWidget. Every getter
 * and setter except the type pair reads or writes barrierWidget directly, so they need g to have
 * run first. setType only stores the raw type, which takes effect at the next h call.
 */
package barrier;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import barrier.c_2;
import widgets.BarrierWidget;
import widgets.ResolvableWidget;

public final class Barrier extends c_2 {
    public int resolvedType;
    public BarrierWidget barrierWidget;
    public int type;

    public Barrier(Context context) {
        super(context);
        // 8 is View.GONE, so the barrier is never shown and takes up no space.
        setVisibility(8);
    }

    @Override
    public final void g(AttributeSet attributeSet) {
        super.g(attributeSet);
        // The widget is created even when attributeSet is null, so it exists after g even without
        // XML attributes.
        this.barrierWidget = new BarrierWidget();
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, v.r.b);
            int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArrayObtainStyledAttributes.getIndex(i);
                // Attribute indexes 26, 25 and 27 select the type, the gone-widget flag and the
                // margin; any other index is ignored.
                if (index == 26) {
                    setType(typedArrayObtainStyledAttributes.getInt(index, 0));
                } else if (index == 25) {
                    this.barrierWidget.allowsGoneWidget = typedArrayObtainStyledAttributes.getBoolean(index, true);
                } else if (index == 27) {
                    // The value is read as a pixel size, so a dp value in XML is already converted
                    // here; setDpMargin does the same conversion for values set in code.
                    int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(index, 0);
                    this.barrierWidget.margin = dimensionPixelSize;
                }
            }
            // A TypedArray must be recycled after use, and no reads from it follow this call.
            typedArrayObtainStyledAttributes.recycle();
        }
        // v_3 is the same object as barrierWidget, so later setter calls also change what v_3
        // refers to.
        this.v_3 = this.barrierWidget;
        i();
    }

    public boolean getAllowsGoneWidget() {
        return this.barrierWidget.allowsGoneWidget;
    }

    public int getMargin() {
        return this.barrierWidget.margin;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void h(ResolvableWidget resolvableWidget, boolean isRtl) {
        int type = this.type;
        this.resolvedType = type;
        // Types 5 and 6 are relative sides that map to 0 or 1 depending on the layout direction
        if (isRtl) {
            if (type == 5) {
                this.resolvedType = 1;
            } else if (type == 6) {
                this.resolvedType = 0;
            }
        } else if (type == 5) {
            this.resolvedType = 0;
        } else if (type == 6) {
            this.resolvedType = 1;
        }
        // resolvedType is updated for every widget kind, but only a BarrierWidget has it written
        // onto it.
        if (resolvableWidget instanceof BarrierWidget) {
            ((BarrierWidget) resolvableWidget).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.barrierWidget.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int i) {
        // This rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75,
        // which truncates to 26.
        int margin = (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
        this.barrierWidget.margin = margin;
    }

    public void setMargin(int margin) {
        this.barrierWidget.margin = margin;
    }

    public void setType(int type) {
        // Only the raw value is kept; resolvedType and the widget's barrierType change at the next
        // h call.
        this.type = type;
    }
}
