/*
 * Shows a mutable list of ResultAddress entries in a RecyclerView, with one ItemAddressBinding row
 * per entry filled with the entry's name, distance and address text. A caller registers an
 * OnItemClickListener, which receives the index of the tapped row so it can look the entry up in
 * the same list it passed in.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvivan.goodnews.databinding.ItemAddressBinding
import com.pelvivan.goodnews.entity.ResultAddress

class AddressAdapter(private val context: Context, private val list: MutableList<ResultAddress>) :
    RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    // 自定义点击监听器接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    // 添加点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.tvName.text =list[position].name
        // The distance is shown as its string form with an m suffix, so a distance of 120 shows as
        // 120m.
        holder.tvDistance.text =list[position].distance.toString()+"m"
        holder.tvAddress.text =list[position].address

        // 设置点击监听器
        holder.itemView.setOnClickListener {
            // Reports the position captured when this row was bound, and the listener is
            // null-checked, so taps before a listener is set do nothing.
            onItemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvName = binding.tvName
        var tvAddress = binding.tvAddress
        var tvDistance = binding.tvDistance
    }
}
