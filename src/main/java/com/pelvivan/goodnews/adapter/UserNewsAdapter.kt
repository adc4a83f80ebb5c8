/*
 * Binds a list of News items to simple rows showing an image, the content text and the view count.
 * Each row tap forwards its bound position to an optional OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvivan.goodnews.databinding.ItemUserNewsBinding
import com.pelvivan.goodnews.entity.News
import network.RetrofitClient

class UserNewsAdapter(private val context: Context, private val list: List<News>) : RecyclerView.Adapter<UserNewsAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Keeps the row's image, content and count views so binding does not look them up again.
     */
    class ViewHolder(binding: ItemUserNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivNews: ImageView = binding.ivNews
        var tvContent: TextView = binding.tvContent
        var tvView: TextView = binding.tvView
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The thumbnail is used when it is non-empty, and otherwise the full image. The chosen
        // path is appended to RetrofitClient.imagesUrl() as a plain string.
        val url =
            if (TextUtils.isEmpty(list[position].thumbnailUrl)) list[position].imageUrl else list[position].thumbnailUrl
        Glide.with(context).load(RetrofitClient.imagesUrl() + url).into(holder.ivNews)
        holder.tvContent.text = list[position].content
        // The view count is shown in its plain toString form, with no grouping or units.
        holder.tvView.text = (list[position].view.toString())
        // The position is fixed at bind time, but the listener is read at click time. A null
        // listener makes the tap do nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserNewsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }


}
