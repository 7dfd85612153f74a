package com.galnodor.otalib.model;

import java.util.List;

/** A parsed .hex/.hex16/.res image: its partitions cut into MTU-sized packets, and the total byte count. */
public class SHBFile {
    private final String path;
    private final List<Partition> list;
    private final int length;

    public SHBFile(String path, List<Partition> list, int length) {
        this.path = path;
        this.list = list;
        this.length = length;
    }

    public String getPath() {
        return path;
    }

    public List<Partition> getList() {
        return list;
    }

    public int getLength() {
        return length;
    }
}
