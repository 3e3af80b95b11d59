/*
 * Unwraps a server Result for Single.map: code 20000 returns its data, and any other code throws
 * an ApiException with the Result's msg and code.
 */
package com.jd.jtc.data.web;

import com.jd.jtc.data.model.Result;

import io.reactivex.functions.Function;

/**
 * <p>服务器响应结果与业务对象转换器</p>
 */
public class ResultMapper<T> implements Function<Result<T>, T> {
    @Override
    public T apply(Result<T> tResult) throws Exception {
        if (tResult.code == 20000) return tResult.data;

        ApiException ex = new ApiException(tResult.msg);
        ex.setCode(tResult.code);
        throw ex;
    }
}
