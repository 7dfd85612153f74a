package com.galnodor.otalib.model;

/** Direction of a logged message: received, sent, or neither. */
public enum DataType {
    RX, TX, OTHER
}
