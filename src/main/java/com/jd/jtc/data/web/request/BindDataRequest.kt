package com.jd.jtc.data.web.request

//绑定入参
data class BindDataRequest(
        var skuId: String,
        var skuName: String,
        var codeId: String,
        var executeType: String,
        var parentCode: String,
        var operationNumber: String,
        var businessCode: String,
        var channel: String,
        var systemInfo: String
)
