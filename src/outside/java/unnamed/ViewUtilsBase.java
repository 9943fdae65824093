/*
 * Abstract View helpers for transforms, transition alpha and layout bounds; subclasses supply
 * those. setViewFlags writes View's private mViewFlags through reflection.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewUtilsBase {
    /**
     * The Field and its fetched flag are static, so every instance shares one lookup.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;

    public abstract void resetTransform(View view);

    public abstract float getTransitionAlpha(View view);

    public abstract void saveNonTransitionAlpha(View view);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public void setViewFlags(View view, int flags) {
        // The lookup is tried once: the flag is set even when the field is missing, so later calls
        // skip it and do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        // With no field found, the call has no effect; an IllegalAccessException on write is
        // swallowed the same way.
        if (field != null) {
            try {
                // -13 is ~0b1100, so only bits 2 and 3 are cleared before OR-ing in flags; other
                // bits of flags are added unchanged.
                field.setInt(view, flags | (field.getInt(view) & (-13)));
            } catch (IllegalAccessException unused) {
            }
        }
    }
}
