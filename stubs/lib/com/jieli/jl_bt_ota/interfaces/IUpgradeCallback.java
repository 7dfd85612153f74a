// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.interfaces.IUpgradeCallback: upgrade progress and outcome.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {

    void onStartOTA();

    /** The device must be reconnected (e.g. after it rebooted into its upgrade mode). */
    void onNeedReconnect(String address, boolean isNewReconnectWay);

    /** type 0: checking the firmware file; type 1: sending it. progress 0..100. */
    void onProgress(int type, float progress);

    /** The upgrade finished successfully. */
    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
