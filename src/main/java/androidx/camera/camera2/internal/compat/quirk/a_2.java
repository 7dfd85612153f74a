/*
 * Routes a QuirkSettings value to one of four DeviceQuirks classes, in the camera2, core, video
 * and view quirk packages, chosen by the int given at construction; any value other than 0, 1 or 2
 * selects the view one.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.util.Consumer;

public final class a_2 implements Consumer {
    public final int a;

    @Override
    public final void accept(Object arg) {

        QuirkSettings it = (QuirkSettings)arg;
        switch (a) {
            case 0:
                DeviceQuirks.a(it);
                break;
            case 1:
                androidx.camera.core.internal.compat.quirk.DeviceQuirks.a(it);
                break;
            case 2:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.a(it);
                break;
            default:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.a(it);
        }

    }

    public a_2(int i) {
        this.a = i;
    }
}
