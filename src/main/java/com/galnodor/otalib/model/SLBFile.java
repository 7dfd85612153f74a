package com.galnodor.otalib.model;

/** A .bin image for SLB upgrades; a resource image also carries its configuration address (hex). */
public class SLBFile {
    private final byte[] binData;
    private final String slbResConfigAddress;

    public SLBFile(byte[] binData, String slbResConfigAddress) {
        this.binData = binData;
        this.slbResConfigAddress = slbResConfigAddress;
    }

    public byte[] getBinData() {
        return binData;
    }

    public String getSlbResConfigAddress() {
        return slbResConfigAddress;
    }
}
