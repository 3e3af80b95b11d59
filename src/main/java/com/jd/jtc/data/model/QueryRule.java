/*
 * Classifies a code string by testing it against regular expressions built from this rule's
 * fields. compile() must run before match(): it clears and refills a static pattern list in this
 * order: operationNumber, productBarCode, jdCodeRegex, the optional businessCodeRule, then
 * boxCodeOrFlowCode. match() returns the index of the first pattern that matches the whole string,
 * and reports a hit on the last pattern as BATCHCODE. Because the list is static, every QueryRule
 * shares it, and match() on any instance uses whatever the most recent compile() call built.
 */
package com.jd.jtc.data.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public  final class QueryRule {

    /**
     * Gives read access to the result codes that match() returns.
     */
    public static final class Companion {

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        /**
         * Each getter returns the matching static constant; PRODUCTBARCODE is private, so its
         * getter is how code outside QueryRule reads that value.
         */
        public final int getBATCHCODE() {
            return BATCHCODE;
        }

        public final int getBUSINESSCODERULE() {
            return BUSINESSCODERULE;
        }

        public final int getJDCODEREGEX() {
            return JDCODEREGEX;
        }

        public final int getNOT_MATCH() {
            return NOT_MATCH;
        }

        public final int getOPERATIONNUMBER() {
            return OPERATIONNUMBER;
        }

        public final int getPRODUCTBARCODE() {
            return PRODUCTBARCODE;
        }
    }

    /**
     * Pattern.compile throws NullPointerException on a null regex and PatternSyntaxException on a
     * malformed one. Since the list is cleared first, a failure partway leaves it holding only the
     * patterns added before it.
     */
    public final void compile() {
        // Clearing first makes repeated calls rebuild the list rather than append to it, so it
        // never holds more than five patterns.
        patternList.clear();
        List<Pattern> list = patternList;
        Pattern pattern = Pattern.compile(this.operationNumber);
        list.add(pattern);
        list = patternList;
        pattern = Pattern.compile(this.productBarCode);
        list.add(pattern);
        list = patternList;
        pattern = Pattern.compile(this.jdCodeRegex);
        list.add(pattern);
        // the business code pattern is optional
        if ((this.businessCodeRule != null ? this.businessCodeRule.length() : 0) > 0) {
            list = patternList;
            pattern = Pattern.compile(this.businessCodeRule);
            list.add(pattern);
        }

        // boxCodeOrFlowCode always goes last, so it sits at index 3 without a business code rule
        // and at index 4 with one; match() maps that last index to BATCHCODE either way.
        list = patternList;
        pattern = Pattern.compile(this.boxCodeOrFlowCode);
        list.add(pattern);
    }

    /**
     * Only stores the strings; no pattern is built until compile() is called, so constructing a
     * rule leaves the shared list unchanged.
     */
    public QueryRule(String operationNumber, String productBarCode, String boxCodeOrFlowCode, String jdCodeType, String jdCodeRegex, String executeType, String operationNumberName, String needValidate, String boxCodeOrFlowCodeName, String businessCodeName, String businessCodeRule) {
        this.operationNumber = operationNumber;
        this.productBarCode = productBarCode;
        this.boxCodeOrFlowCode = boxCodeOrFlowCode;
        this.jdCodeType = jdCodeType;
        this.jdCodeRegex = jdCodeRegex;
        this.executeType = executeType;
        this.operationNumberName = operationNumberName;
        this.needValidate = needValidate;
        this.boxCodeOrFlowCodeName = boxCodeOrFlowCodeName;
        this.businessCodeName = businessCodeName;
        this.businessCodeRule = businessCodeRule;
    }

public final String getOperationNumber() {
    return this.operationNumber;
} public final void setOperationNumber(String operationNumber) {
    this.operationNumber = operationNumber;
}

public final String getProductBarCode() {
    return this.productBarCode;
} public final void setProductBarCode(String productBarCode) {
    this.productBarCode = productBarCode;
}

public final String getBoxCodeOrFlowCode() {
    return this.boxCodeOrFlowCode;
} public final void setBoxCodeOrFlowCode(String boxCodeOrFlowCode) {
    this.boxCodeOrFlowCode = boxCodeOrFlowCode;
}

public final String getJdCodeType() {
    return this.jdCodeType;
} public final void setJdCodeType(String jdCodeType) {
    this.jdCodeType = jdCodeType;
}

public final String getJdCodeRegex() {
    return this.jdCodeRegex;
} public final void setJdCodeRegex(String jdCodeRegex) {
    this.jdCodeRegex = jdCodeRegex;
}

public final String getExecuteType() {
    return this.executeType;
} public final void setExecuteType(String executeType) {
    this.executeType = executeType;
}

public final String getOperationNumberName() {
    return this.operationNumberName;
} public final void setOperationNumberName(String operationNumberName) {
    this.operationNumberName = operationNumberName;
}

public final String getNeedValidate() {
    return this.needValidate;
} public final void setNeedValidate(String needValidate) {
    this.needValidate = needValidate;
}

public final String getBoxCodeOrFlowCodeName() {
    return this.boxCodeOrFlowCodeName;
} public final void setBoxCodeOrFlowCodeName(String boxCodeOrFlowCodeName) {
    this.boxCodeOrFlowCodeName = boxCodeOrFlowCodeName;
}

public final String getBusinessCodeName() {
    return this.businessCodeName;
} public final void setBusinessCodeName(String businessCodeName) {
    this.businessCodeName = businessCodeName;
}

public final String getBusinessCodeRule() {
    return this.businessCodeRule;
} public final void setBusinessCodeRule(String businessCodeRule) {
    this.businessCodeRule = businessCodeRule;
}

// Returns the index of the first matching pattern; the last pattern always maps to BATCHCODE.
public final int match(String content) {


        int i = 0;

        // The size is read once, and patterns are tried in list order, so an earlier pattern wins
        // when several match the same string.
        for(int size = patternList.size(); i < size; ++i) {
            // matches() requires the whole content to match, not just a substring; for example the
            // pattern \d+ accepts "123" but not "A123".
            if ((patternList.get(i)).matcher(content).matches()) {
                // With five patterns, a hit at index 3 returns BUSINESSCODERULE (3) and a hit at
                // index 4 returns BATCHCODE (4). With four patterns, a hit at index 3 is the last
                // one, so it returns BATCHCODE rather than 3, which keeps 3 for the business code.
                return i == patternList.size() - 1 ? BATCHCODE : i;
            }
        }

        // Also reached when compile() has never run, since the list starts empty.
        return NOT_MATCH;
    }

    private String operationNumber;
    private String productBarCode;
    private String boxCodeOrFlowCode;
    private String jdCodeType;
    private String jdCodeRegex;
    private String executeType;
    private String operationNumberName;
    private String needValidate;
    private String boxCodeOrFlowCodeName;
    private String businessCodeName;
    private String businessCodeRule;
    /**
     * Codes 0 to 3 equal the list indices of the first four patterns when a business code rule is
     * present, which lets match() return the index directly.
     */
    public static final int OPERATIONNUMBER = 0;
    private static final int PRODUCTBARCODE = 1;
    public static final int JDCODEREGEX = 2;
    public static final int BUSINESSCODERULE = 3;
    public static final int BATCHCODE = 4;
    public static final int NOT_MATCH = 5;
    public static final QueryRule.Companion Companion;
    /**
     * Static, so it is shared by every instance; the static block below creates it empty.
     */
    private static final List<Pattern> patternList;

    static {
        Companion = new QueryRule.Companion();
        patternList = (List)(new ArrayList());
    }
}
