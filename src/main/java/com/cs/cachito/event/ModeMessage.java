/*
 * Event value that pairs a device ID with an optional name; setters can change both fields after
 * construction.
 */
package com.cs.cachito.event;

public class ModeMessage {

    private int deviceId;
    private String name;

    public ModeMessage(int deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    /**
     * Leaves name null, so getName returns null until setName is called.
     */
    public ModeMessage(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
