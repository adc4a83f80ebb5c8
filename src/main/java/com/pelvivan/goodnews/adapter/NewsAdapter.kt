/*
 * Shows a feed of News items in RecyclerView rows built from ItemNewsBinding, each with a
 * Glide-loaded image, the content text and an optional city label. onBindViewHolder picks the
 * image path, fills the text and decides whether the location block is visible. Taps anywhere on a
 * row go to an optional OnItemClickListener as the index bound to that row.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvivan.goodnews.databinding.ItemNewsBinding
import com.pelvivan.goodnews.entity.News
import network.RetrofitClient

class NewsAdapter(private val context: Context, private val list: List<News>) :
    RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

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

    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Uses thumbnailUrl when it is non-empty and otherwise imageUrl. Both are paths relative
        // to RetrofitClient.imagesUrl().
        val imageUrl = if (TextUtils.isEmpty(list[position].thumbnailUrl)) list[position].imageUrl else list[position].thumbnailUrl
        Glide.with(context)
            .load(RetrofitClient.imagesUrl() + imageUrl)
            .into(holder.ivNews)

        holder.tvContent.text = list[position].content

        // Visibility is set in both branches because holders are reused. Without the GONE branch,
        // a row with no city would keep the visible location block of an earlier row.
        if(!TextUtils.isEmpty(list[position].city)){
            holder.vLocation.visibility = View.VISIBLE
            holder.tvLocation.text = list[position].city
        }else{
            holder.vLocation.visibility = View.GONE
        }

        // 设置点击监听器
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivNews = binding.ivNews
        var vLocation: View = binding.vLocation
        var tvContent = binding.tvContent
        var tvLocation = binding.tvLocation
    }
}
