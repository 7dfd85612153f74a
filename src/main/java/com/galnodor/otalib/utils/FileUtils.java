package com.galnodor.otalib.utils;

import com.galnodor.otalib.model.Partition;
import com.galnodor.otalib.model.SHBFile;
import com.galnodor.otalib.model.SLBFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Reads upgrade images. */
public class FileUtils {

    /**
     * Intel HEX image (.hex/.hex16/.hexe16/.res): data records (type 00) under extended linear addresses (type 04)
     * join into one partition while their addresses run on; a gap or a new upper address starts the next one.
     */
    public static SHBFile parseSBHFile(String path, int mtu) {
        List<Partition> partitions = new ArrayList<>();
        int length = 0;
        long upper = 0;
        long start = -1;
        long next = -1;
        StringBuilder data = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.startsWith(":") || line.length() < 11) {
                    continue;
                }
                int count = Integer.parseInt(line.substring(1, 3), 16);
                int offset = Integer.parseInt(line.substring(3, 7), 16);
                int type = Integer.parseInt(line.substring(7, 9), 16);
                String bytes = line.substring(9, 9 + count * 2);
                if (type == 0x00) {
                    long address = upper + offset;
                    if (address != next && data.length() > 0) {
                        partitions.add(new Partition(String.format(Locale.ROOT, "%08X", start), data.toString(), mtu));
                        data.setLength(0);
                    }
                    if (data.length() == 0) {
                        start = address;
                    }
                    data.append(bytes);
                    next = address + count;
                    length += count;
                } else if (type == 0x04) {
                    upper = Long.parseLong(bytes, 16) << 16;
                } else if (type == 0x01) {
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        if (data.length() > 0) {
            partitions.add(new Partition(String.format(Locale.ROOT, "%08X", start), data.toString(), mtu));
        }
        return new SHBFile(path, partitions, length);
    }

    /** .bin image for SLB upgrades. */
    public static SLBFile parseSLBFile(String path) {
        try {
            return new SLBFile(Files.readAllBytes(new File(path).toPath()), null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
