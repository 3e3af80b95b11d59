package com.jd.jtc.data.web.request

import com.jd.jtc.data.query.QueryState

//查询绑定列表接口入参
data class QueryBindListRequest @JvmOverloads constructor(
        var begin: Int = 0,
        var pageSize: Int = 10,
        var companyId: String = QueryState.instance.keyword,
        var operationNumber: String = "",
        var parentCode: String = "",
        var codeId: String = ""
)
