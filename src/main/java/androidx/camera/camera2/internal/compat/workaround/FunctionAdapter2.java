/*
 * Wraps several unrelated one-argument conversions in a single Function, with the variant fixed at
 * construction deciding which one apply runs. Variants 0 and 1 hand a List to static helpers, 2
 * builds a DefaultSurfaceProcessor from a DynamicRange, and 3 converts a VideoEncoderConfig. Any
 * other value maps a list of WorkSpec.WorkInfoPojo into a new list of each element's a() result.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FunctionAdapter2 implements Function {
    // Selects which wrapped function this instance applies.
    public final int variant;

    public FunctionAdapter2(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any variant outside 0 to 3 reaches the list-mapping branch, so an unknown value is not
        // rejected.
        switch (this.variant) {
            case 0:
                return RequestMonitor.b((List) obj);
            case 1:
                return ImageCapture.a((List) obj);
            case 2:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            case 3:
                return VideoEncoderInfoImpl.a((VideoEncoderConfig) obj);
            default:
                List list2 = (List) obj;
                WorkSpec.Companion companion = WorkSpec.Companion;
                // A null input list yields null, not an empty list.
                if (list2 == null) {
                    return null;
                }
                Iterable iterable = list2;
                // The new list is presized to the input's size when it is a Collection, else to
                // 10; a 3-element list gives capacity 3.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Output keeps input order, with one element per input element.
                    arrayList.add(((WorkSpec.WorkInfoPojo) it.next()).a());
                }
                return (List) arrayList;
        }
    }
}
