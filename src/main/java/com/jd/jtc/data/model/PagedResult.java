/*
 * Holds one page of a list answer in public fields, with the item type generic in T.
 */
package com.jd.jtc.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer; dataList is read without a null check, so it starts empty.
 */
public class PagedResult<T> {
    public int size;
    public long offset;
    public long total;
    public List<T> dataList = new ArrayList<T>();
}
