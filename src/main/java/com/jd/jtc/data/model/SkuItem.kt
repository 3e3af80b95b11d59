/*
 * Holds one SKU's id, name and code as mutable strings.
 */
package com.jd.jtc.data.model

data class SkuItem(var skuId: String,
                   var skuName: String,
                   var skucode: String)
