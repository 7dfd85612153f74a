/*
 * Registers named view properties with a PropertyMapper and returns the integer ids the mapper
 * assigns, for use when the mapped values are later read. Each mapping helper forwards a fixed
 * property name and the caller's attribute id to one PropertyMapper method. It chooses int,
 * int-enum, boolean or object mapping by the property's type. Two members sit outside that
 * pattern: one builds the exception used when properties are read before mapping, and one turns
 * off status bar contrast enforcement on a Window.
 */
package inspector;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

/**
 * detail: Helpers for InspectionCompanion property mapping
 */
public final class InspectorHelper {

    /**
     * The returned id must be kept by the caller and used when that property's value is written
     * during reading. Nothing here stores it.
     */
    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMinTextSize", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    /**
     * fn turns each stored int into the enum label shown for that value.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int id, IntFunction<String> fn) {
        return mapper.mapIntEnum("autoSizeTextType", id, fn);
    }

    /**
     * Unlike the other helpers, takes no caller id and always uses the platform baselineAligned
     * attribute.
     */
    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    /**
     * Tint and tint-mode values are mapped as objects, since they are neither plain ints nor
     * booleans.
     */
    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("tint", id);
    }

    public static int mapTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("tintMode", id);
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // Returns the exception without throwing it, so the caller decides where to throw.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        // Passing false stops the system from enforcing contrast behind the status bar for this
        // window.
        window.setStatusBarContrastEnforced(false);
    }
}
