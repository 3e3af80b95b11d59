/*
 * Shows SkuItem names in a RecyclerView and reports taps on them. Each bound row stores its
 * SkuItem in the view tag. One shared click listener reads that tag and passes the item to the
 * listener set through setOnItemClickListsner. Taps do nothing while no listener is set, and the
 * item list is fixed at construction.
 */
package com.jd.jtc.app.barcode

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jd.jdsourcetrace.R
import com.jd.jtc.data.model.SkuItem

class SkuListAdapter(private var skuItems: List<SkuItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        class SkuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var skuName: TextView

            init {
                this.skuName = itemView.findViewById(R.id.skuName)
            }
        }
    }

    var listener: OnSkuItemClickListener? = null
        private set


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateSkuItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SkuItemViewHolder.
        onBindSkuItem(holder as SkuItemViewHolder, position)
    }

    override fun getItemCount(): Int {
        return skuItems.size
    }

    fun onCreateSkuItemViewHolder(parent: ViewGroup, viewType: Int): SkuItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sku_item_layout, parent, false)
        return SkuItemViewHolder(view)
    }

    fun onBindSkuItem(holder: SkuItemViewHolder, position: Int) {
        holder.skuName.text = skuItems[position].skuName
        // Rows are reused, so the tag is reset on every bind to keep clicks tied to the shown
        // item.
        holder.itemView.tag = skuItems[position]
        holder.itemView.setOnClickListener(onClickListener)
    }

    fun setOnItemClickListsner(listener: OnSkuItemClickListener?) {
        this.listener = listener
    }

    /**
     * The listener is read at click time, so one set after binding still gets taps.
     */
    private val onClickListener = View.OnClickListener { v -> listener?.onSkuItemClick(v.tag as SkuItem) }

    interface OnSkuItemClickListener {
        fun onSkuItemClick(skuItem: SkuItem)
    }
}
