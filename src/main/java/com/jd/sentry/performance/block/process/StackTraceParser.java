/*
 * Splits a stack frame string of the form "method(File.java:123)" into its method path, file name
 * and line number, each returned as a string. Each method catches any exception and returns a
 * fallback value instead of throwing.
 */
package com.jd.sentry.performance.block.process;

public class StackTraceParser {

    /**
     * Returns the text before the first "(", so "a.b.C.run(C.java:10)" gives "a.b.C.run". Input
     * without "(" comes back unchanged, and null gives "".
     */
    public static String getMethodPath(String itemStr) {
        try {
            if (itemStr != null && itemStr != "") {
                int flag = itemStr.indexOf("(");
                if (flag == -1) {
                    return itemStr;
                } else {
                    return itemStr.substring(0, flag);
                }
            }
            return "";
        } catch (Exception ex) {
            ex.printStackTrace();
            return itemStr;
        }
    }

    /**
     * Returns the text between "(" and the first ":", so "C.run(C.java:10)" gives "C.java".
     * Without a colon it drops the final character as the closing parenthesis, so "a.run(Native
     * Method)" gives "Native Method".
     */
    public static String getFileName(String itemStr) {
        try {
            if (itemStr != null && itemStr != "") {
                int flag = itemStr.indexOf("(");
                if (flag == -1) {
                    return "null";
                } else {
                    int colonFlag = itemStr.indexOf(":");
                    if (colonFlag == -1) {
                        return itemStr.substring(flag + 1, itemStr.length() - 1);
                    } else {
                        return itemStr.substring(flag + 1, colonFlag);
                    }
                }
            }
            return "null";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "null";
        }
    }

    /**
     * Returns the text between the first ":" and the first ")", so "C.run(C.java:10)" gives "10".
     * It returns "-1" when either mark is absent.
     */
    public static String getLineNumber(String itemStr) {
        try {
            if (itemStr != null && itemStr != "") {
                int colonFlag = itemStr.indexOf(":");
                if (colonFlag == -1) {
                    return "-1";
                } else {
                    int braceFlag = itemStr.indexOf(")");
                    if (braceFlag == -1) {
                        return "-1";
                    } else {
                        return itemStr.substring(colonFlag + 1, braceFlag);
                    }
                }
            }
            return "-1";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "-1";
        }
    }
}
