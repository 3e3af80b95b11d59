/*
 * Process-wide holder for the current query's keyword, rule, selected item and item list.
 */
package com.jd.jtc.data.query;

import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.SkuItem;

import java.util.List;

public final class QueryState {
    /**
     * Every field is static, so this instance and the class itself share a single set of values.
     */
    public static final QueryState instance = new QueryState();
    private static SkuItem skuItem;
    /**
     * The keyword starts empty, while the rule and the selected item stay null until they are set.
     */
    private static String keyword = "";
    private static QueryRule queryRule;
    /**
     * Starts as an empty list from the Kotlin standard library; setSkuList replaces the reference
     * rather than the contents.
     */
    private static List<SkuItem> skuList = kotlin.collections.CollectionsKt.emptyList();

    private QueryState() {
    }

    /**
     * 查询关键字
     */
    public final String getKeyword() {
        return this.keyword;
    }

    /**
     * 查询条件
     */
    public final QueryRule getQueryRule() {
        return this.queryRule;
    }

    /**
     * 当前选中的商品
     */
    public final SkuItem getSkuItem() {
        return this.skuItem;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setQueryRule(QueryRule queryRule) {
        this.queryRule = queryRule;
    }

    public final void setSkuItem(SkuItem skuItem) {
        this.skuItem = skuItem;
    }

    public final void setSkuList(List<SkuItem> list) {
        this.skuList = list;
    }
}
