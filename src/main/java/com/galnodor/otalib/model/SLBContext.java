package com.galnodor.otalib.model;

/** Where a SLB (.bin) upgrade of one device stands: message number, packet index, retries of command 0x22. */
public class SLBContext {
    private int messageNumber;
    private int dataIndex;
    private int noResponseNum;
    private int packetSize;
    private byte[] receiveData;
    private boolean sendOver;

    public SLBContext(int messageNumber, int dataIndex, int noResponseNum) {
        this.messageNumber = messageNumber;
        this.dataIndex = dataIndex;
        this.noResponseNum = noResponseNum;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public int getNoResponseNum() {
        return noResponseNum;
    }

    public void setNoResponseNum(int noResponseNum) {
        this.noResponseNum = noResponseNum;
    }

    public int getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public byte[] getReceiveData() {
        return receiveData;
    }

    public void setReceiveData(byte[] receiveData) {
        this.receiveData = receiveData;
    }

    public boolean isSendOver() {
        return sendOver;
    }

    public void setSendOver(boolean sendOver) {
        this.sendOver = sendOver;
    }
}
