package com.galnodor.otalib.model;

import java.util.List;

/** Where a single-bank (SBH) upgrade of one device stands: partition, block of the partition, packet of the block. */
public class SHBContext {
    private int partitionIndex;
    private int blockIndex;
    private int dataIndex;
    private long flashAddress;
    private List<String> dataList;

    public SHBContext(int partitionIndex, int blockIndex, int dataIndex) {
        this.partitionIndex = partitionIndex;
        this.blockIndex = blockIndex;
        this.dataIndex = dataIndex;
    }

    public int getPartitionIndex() {
        return partitionIndex;
    }

    public void setPartitionIndex(int partitionIndex) {
        this.partitionIndex = partitionIndex;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public long getFlashAddress() {
        return flashAddress;
    }

    public void setFlashAddress(long flashAddress) {
        this.flashAddress = flashAddress;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
