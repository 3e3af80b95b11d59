/*
 * Parses one line of the process stat file on each call; the reader is closed even when parsing
 * fails.
 */
package com.jd.sentry.performance.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU time this process has used (user + system), in jiffies, from /proc/self/stat.
 */
public class JiffyClock {

    public static long getJiffies() throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"));
        try {
            String stat = reader.readLine();
            // fields after the command name, which is in parentheses and may hold spaces:
            // [0] is field 3 (state), so utime (14) and stime (15) are [11] and [12]
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            // A line like "1 (a b) S 0 ..." becomes ["S", "0", ...] once ") " is skipped, so
            // spaces in the name cannot shift the fields; a malformed line throws
            // NumberFormatException or ArrayIndexOutOfBoundsException.
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } finally {
            reader.close();
        }
    }
}
