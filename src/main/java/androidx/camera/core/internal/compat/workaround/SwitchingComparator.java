/*
 * Packs three comparisons into one Comparator, chosen by variant and each using the stored target.
 * Variant 0 passes two SessionConfig.OutputConfig values to SurfaceSorter.a with a SurfaceSorter
 * target, and any value other than 0 or 1 passes two Method values to ReflectUtils.a. Variant 1
 * orders MaterialButtons: unchecked before checked, then unpressed before pressed, then by child
 * position in the MaterialButtonGroup target. Casts are checked only at comparison time.
 */
package androidx.camera.core.internal.compat.workaround;

import android.view.ViewGroup;

import androidx.camera.core.impl.SessionConfig;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import dev.utils.common.ReflectUtils;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class SwitchingComparator implements Comparator {
    // Selects which comparison this instance performs.
    public final int variant;
    /**
     * Comparison context cast per variant: a SurfaceSorter, a MaterialButtonGroup or a
     * ReflectUtils.
     */
    public final Object target;

    public SwitchingComparator(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                return SurfaceSorter.a((SurfaceSorter) this.target, outputConfig, outputConfig2);
            case 1:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                int i = MaterialButtonGroup.k;
                ViewGroup materialButtonGroup = (MaterialButtonGroup) this.target;
                // Dereferences the group, so a null target throws NullPointerException before any
                // button is compared.
                materialButtonGroup.getClass();
                // Boolean ordering puts false before true, so an unchecked button against a
                // checked one gives a negative result and sorts first.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        // Only ties on both flags reach position order; indexOfChild returns -1
                        // for a button not in the group, which sorts it ahead of any child.
                        return Integer.compare(materialButtonGroup.indexOfChild(materialButton), materialButtonGroup.indexOfChild(materialButton2));
                    }
                    return compareTo;
                }
                return compareTo;
            default:
                Method method = (Method) obj;
                Method method2 = (Method) obj2;
                return ReflectUtils.a((ReflectUtils) this.target, method, method2);
        }
    }
}
