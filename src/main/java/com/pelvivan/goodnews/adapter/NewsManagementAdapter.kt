/*
 * Binds a list of News items to review rows showing an image, content, a place line, a creation
 * time and reject/pass controls. onBindViewHolder fills each ViewHolder from list[position], sets
 * control visibility from postStatus and forwards clicks with the row position to an optional
 * OnItemClickListener.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvivan.goodnews.databinding.ItemNewsManagementBinding
import com.pelvivan.goodnews.entity.News
import network.RetrofitClient

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class NewsManagementAdapter(private val context: Context, private val list: List<News>) : RecyclerView.Adapter<NewsManagementAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called. The click lambdas read it at click time, so a
     * listener set after binding still gets clicks.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemReject(position: Int)
        fun onItemPass(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Strips the six-digit fraction, so "12:30:45.123456" ends as "12:30:45". Null or text of any
     * other shape makes parse throw.
     */
    fun getDateTime(dateTime: String?): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return LocalDateTime.parse(dateTime, inputFormatter).format(outputFormatter)
    }

    class ViewHolder(binding: ItemNewsManagementBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivNews: ImageView = binding.ivNews
        var tvContent: TextView = binding.tvContent
        var tvAddress: TextView = binding.tvAddress
        var ivStatus: ImageView = binding.ivStatus
        var tvTime: TextView = binding.tvTime
        var vContent: View = binding.content
        var vReject: View = binding.vReject
        var vPass: View = binding.vPass
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // TextUtils.isEmpty is true for both null and "", so the full image is used only when the
        // thumbnail is missing. The path is appended to RetrofitClient.imagesUrl() by plain
        // concatenation.
        val url =
            if (TextUtils.isEmpty(list[position].thumbnailUrl)) list[position].imageUrl else list[position].thumbnailUrl
        Glide.with(context).load(RetrofitClient.imagesUrl() + url).into(holder.ivNews)
        holder.tvContent.text = list[position].content
        // Address "A" and location "B" give "A·B". An empty address leaves just the location.
        val address = ((if (TextUtils.isEmpty(list[position].address)) "" else list[position].address + "·") + list[position].location)
        holder.tvAddress.text = address
        holder.tvTime.text = getDateTime(list[position].createTime)
        // "-1" shows both controls, "0" only reject and "-2" only pass.
        if(list[position].postStatus == "-1") {
            holder.vReject.visibility = View.VISIBLE
            holder.vPass.visibility = View.VISIBLE
        } else if(list[position].postStatus == "0") {
            holder.vReject.visibility = View.VISIBLE
            holder.vPass.visibility = View.GONE
        } else if(list[position].postStatus == "-2") {
            holder.vReject.visibility = View.GONE
            holder.vPass.visibility = View.VISIBLE
        }
        // Each lambda keeps the position it was bound with, as the SuppressLint on the parameter
        // allows.
        holder.vContent.setOnClickListener { onItemClickListener?.onItemClick(position) }
        holder.vReject.setOnClickListener { onItemClickListener?.onItemReject(position) }
        holder.vPass.setOnClickListener { onItemClickListener?.onItemPass(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewsManagementBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }


}
