package com.galnodor.otalib.model;

/** What a pre-read characteristic holds (OTACore.setReadCharacteristic). */
public enum ReadType {
    Battery, Version
}
