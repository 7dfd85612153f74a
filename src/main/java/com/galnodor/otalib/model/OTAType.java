package com.galnodor.otalib.model;

/**
 * Upgrade step of a device. OTACore compares ordinals: the steps before OTAComplete are the way to it,
 * the ones after it are failures.
 */
public enum OTAType {
    None,
    DeviceConnecting,
    Reconnection,
    ServicesDiscovering,
    SLBOTAConfirm,
    SBHAppConfirm,
    SBHOTAConfirm,
    SLBDeviceReady,
    SBHAppDeviceReady,
    SBHOTADeviceReady,
    SBHAppOver,
    SBHOTAChangeComplete,
    OnOTAUpgrade,
    OTAComplete,
    OTAServiceNotFound,
    DeviceConnectFail,
    OTAServiceConfuse,
    CharacteristicError,
    MTUConflict,
    NotifyEnableError,
    OTAResponseError,
    FirmwareCheckFailed
}
