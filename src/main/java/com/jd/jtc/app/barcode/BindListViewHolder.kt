/*
 * Fills one row of the bind history list from a BindListItemModel. bind shows the position as the
 * index, formats createtime as epoch milliseconds into a timestamp, and shows the business code
 * line only when a code is present, prefixed with the current query rule's name.
 */
package com.jd.jtc.app.barcode

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jd.jdsourcetrace.R
import com.jd.jtc.data.query.QueryState
import com.jd.jtc.data.model.BindListItemModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 绑定列表条目的 viewholder
 */
class BindListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val indexText: TextView

    private val timeText: TextView

    private val stepCodeText: TextView

    private val codeText: TextView

    /**
     * Each holder has its own formatter, and every row it binds reuses it.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd/HH:mm:ss")

    init {
        indexText = itemView.findViewById(R.id.indexTV) as TextView
        timeText = itemView.findViewById(R.id.timeTV) as TextView
        stepCodeText = itemView.findViewById(R.id.stepCodeTV) as TextView
        codeText = itemView.findViewById(R.id.codeTV) as TextView
    }

    fun bind(position: Int, data: BindListItemModel) {
        indexText.text = position.toString()
        // createtime must parse as a Long, or toLong throws NumberFormatException.
        val time=dateFormat.format(Date(data.createtime.toLong()))
        timeText.text =itemView.context.getText(R.string.operation_time).toString()+time
        // A null or empty businessCode counts as length 0, so the line is set to GONE and takes no
        // space.
        if (data.businessCode?.length ?: 0 > 0) {
            stepCodeText.visibility = View.VISIBLE
            val queryRule = QueryState.instance.queryRule
            // With no query rule the prefix is empty, so code ABC shows as ":ABC".
            val businessCodeName = (queryRule?.businessCodeName ?: "") + ":" + data.businessCode
            stepCodeText.text = businessCodeName
        } else {
            stepCodeText.visibility = View.GONE
        }

        codeText.text =itemView.context.getText(R.string.code_id_tip).toString() + data.codeId
    }
}
