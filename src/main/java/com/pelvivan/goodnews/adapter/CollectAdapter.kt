/*
 * Binds a list of Collects into RecyclerView rows, each showing an image loaded by Glide, the
 * collected message's content and its view count. Rows are inflated from ItemCollectNewsBinding in
 * onCreateViewHolder and filled in onBindViewHolder. A tap on a row is forwarded as that row's
 * index to the optional OnItemClickListener.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvivan.goodnews.databinding.ItemCollectNewsBinding
import com.pelvivan.goodnews.entity.Collects
import network.RetrofitClient

class CollectAdapter(private val context: Context, private val list: List<Collects>) :
    RecyclerView.Adapter<CollectAdapter.ViewHolder>() {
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
        // Prefers the message's thumbnailUrl; when it is null or empty, it falls back to the
        // imageUrl stored on the Collects entry itself rather than on msgInfo.
        val imageUrl = if (TextUtils.isEmpty(list[position].msgInfo.thumbnailUrl)) list[position].imageUrl else list[position].msgInfo.thumbnailUrl
        // The chosen path is appended to the image base URL from RetrofitClient, so both fields
        // are expected to hold paths relative to that base.
        Glide.with(context)
            .load(RetrofitClient.imagesUrl() + imageUrl)
            .into(holder.ivNews)
        holder.tvContent.text = list[position].msgInfo.content
        holder.tvView.text = list[position].msgInfo.view.toString()
        // 设置点击监听器
        holder.itemView.setOnClickListener {
            // The index is the one captured at bind time, and nothing happens while no listener is
            // set.
            onItemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollectNewsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemCollectNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivNews = binding.ivNews
        var tvContent = binding.tvContent
        var tvView = binding.tvView
    }
}
