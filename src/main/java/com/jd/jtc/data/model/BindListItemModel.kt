package com.jd.jtc.data.model

/**
 * 绑定历史记录列表的数据
 */
data class BindListItemModel(val codeId: String, val businessCode: String?, val createtime: String)
