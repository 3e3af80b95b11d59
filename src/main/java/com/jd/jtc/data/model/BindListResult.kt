/*
 * Holds size, offset and total, each defaulting to zero, plus a nullable list of bind items.
 */
package com.jd.jtc.data.model

data class BindListResult(var size: Int = 0,
                          var offset: Int = 0,
                          var total: Int = 0,
                          var dataList: List<BindListItemModel>?)
