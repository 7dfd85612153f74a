/*
 * Splits a hex-encoded firmware partition into write-sized chunks and groups them for sending, and
 * also offers a CRC-16 routine over raw bytes. The constructor stores the address, data and MTU,
 * then fills blocks right away, so the getters return ready results. Each chunk is mtu - 3 bytes,
 * and each group in blocks holds at most 16 chunks.
 */
package com.galnodor.otalib.model;

import java.util.ArrayList;
import java.util.List;

public class Partition {

    private final String address;
    private final String data;
    private final int partitionLength;
    private final int mtu;
    /**
     * 数据按 (MTU - 3) 字节切分，每 16 段组成一组
     */
    private final List<List<String>> blocks = new ArrayList<>();

    public Partition(String address, String data, int mtu){
        this.address = address;
        this.data = data;
        this.mtu = mtu;
        // Each byte takes two hex characters, so this is the byte count; an odd length drops the
        // trailing half-byte.
        partitionLength = data.length() / 2;
        analyzePartition(data);
    }

    /**
     * 计算CRC校验码
     */
    public static String Make_CRC(int svalue, byte[] buf) {
        // The caller supplies the seed. Each byte is XORed into the low bits, then shifted out bit
        // by bit with the reflected polynomial 0xA001.
        int crc = svalue;
        byte s_byte[] = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            s_byte[i] = buf[i];
        }
        for (int i = 0; i < s_byte.length; ++i) {
            crc ^= (0x0ff & s_byte[i]);
            for (int j = 0; j < 8; ++j) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        // The result is formatted as hex and its halves are swapped, so the low byte comes first;
        // for example, 0x1234 gives "3412".
        String CRC = String.format("%04x", crc);
        String finalCRC = "";
        if (CRC.length() == 4) {
            finalCRC = CRC.substring(2, 4) + CRC.substring(0, 2);
        } else if (CRC.length() == 3) {
            CRC = "0" + CRC;
            finalCRC = CRC.substring(2, 4) + CRC.substring(0, 2);
        } else if (CRC.length() == 2) {
            finalCRC = "0" + CRC.substring(1, 2) + "0" + CRC.substring(0, 1);
        } else {
            finalCRC = CRC;
        }
        return finalCRC;
    }

    private void analyzePartition(String src) {
        String strMTU1 = src;
        int mtuSize = mtu - 3;
        List<String> strMT010UList = null;
        for (int j = 0; ; j++) {
            if (j == 0) {
                strMT010UList = new ArrayList<>();
            }
            // Example: with mtu 23, a chunk is 40 hex characters, so 700 characters give 17 full
            // chunks and one of 20, grouped as 16 and 2.
            if (strMTU1.length() > mtuSize * 2) {
                String strMTU_SRC_DEST1 = strMTU1.substring(0, mtuSize * 2);
                strMTU1 = strMTU1.substring(mtuSize * 2);
                strMT010UList.add(strMTU_SRC_DEST1);
            } else {
                strMT010UList.add(strMTU1);
                blocks.add(strMT010UList);
                return;
            }
            // A remainder of exactly 40 characters or fewer is added in the else branch, which
            // also closes the final, possibly shorter group.
            if (strMT010UList.size() == 16) {
                blocks.add(strMT010UList);
                strMT010UList = new ArrayList<>();
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public String getData() {
        return data;
    }

    public int getPartitionLength() {
        return partitionLength;
    }

    public List<List<String>> getBlocks() {
        return blocks;
    }
}
