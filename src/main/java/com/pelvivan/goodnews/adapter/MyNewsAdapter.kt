/*
 * Lists the user's own News posts, and each row shows an image, the content, a place line, a
 * reformatted creation time and an icon for the post's send status. Rows come from
 * ItemMyNewsBinding, and onBindViewHolder fills them and wires two separate click targets. The
 * content area goes to onItemClick and a delete view goes to onItemDelete on one optional
 * listener, and both receive the bound row index. getDateTime runs on every bind, so a createTime
 * that does not match its input pattern makes the parse throw during binding.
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
import com.pelvivan.goodnews.R
import com.pelvivan.goodnews.databinding.ItemMyNewsBinding
import com.pelvivan.goodnews.entity.News
import network.RetrofitClient
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class MyNewsAdapter(private val context: Context, private val list: List<News>) :
    RecyclerView.Adapter<MyNewsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    // 自定义点击监听器接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemDelete(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    // 添加点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    // 格式化日期时间的方法
    fun getDateTime(dateTime: String?): String {
        // 定义输入输出的格式化方式
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
        // The output drops the six fractional-second digits that the input pattern requires and
        // keeps only whole seconds.
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // 将输入字符串转换为 LocalDateTime
        val localDateTime = LocalDateTime.parse(dateTime, inputFormatter)

        // 返回格式化后的字符串
        return localDateTime.format(outputFormatter)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Uses thumbnailUrl unless it is null or empty, and otherwise uses imageUrl. Either value
        // is a path appended to RetrofitClient's image base URL.
        val imageUrl = if (TextUtils.isEmpty(list[position].thumbnailUrl)) list[position].imageUrl else list[position].thumbnailUrl
        Glide.with(context)
            .load(RetrofitClient.imagesUrl() + imageUrl)
            .into(holder.ivNews)

        holder.tvContent.text = list[position].content

        // Joins address and location with a middle dot, so address A and location B give A·B. When
        // the address is null or empty, only the location is shown.
        holder.tvAddress.text = buildString {
            if (!TextUtils.isEmpty(list[position].address)) append("${list[position].address}·")
            append(list[position].location)
        }
        holder.tvTime.text = getDateTime(list[position].createTime)
        // 如果发送状态为-1则表示待发送
        if ("-1"==list[position].postStatus) {
            // Each status branch sets an icon so that a recycled holder never keeps the previous
            // row's icon. A status of -1 shows the waiting icon.
            holder.ivStatus.setImageResource(R.drawable.ic_status_wait)
        }else if("-2"==list[position].postStatus){
            holder.ivStatus.setImageResource(R.drawable.ic_status_failure)
        }else{
            // Any postStatus other than -1 or -2, including null, is shown as sent.
            holder.ivStatus.setImageResource(R.drawable.ic_status_success)
        }

        // 设置点击监听器
        holder.vContent.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
        // Delete taps go to onItemDelete with the same bound index. The adapter only reports the
        // index and never changes its read-only list.
        holder.vDelete.setOnClickListener {
            onItemClickListener?.onItemDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyNewsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemMyNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        var ivNews = binding.ivNews
        var ivStatus = binding.ivStatus
        var tvContent = binding.tvContent
        var tvTime = binding.tvTime
        var tvAddress = binding.tvAddress
        var vContent: View = binding.content
        var vDelete: View = binding.delete
    }
}
