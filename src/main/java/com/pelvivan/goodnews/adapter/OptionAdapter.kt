/*
 * Shows a list of Option items as selectable entries whose look depends on both the entry's
 * isChecked flag and its position. onBindViewHolder hides the divider before the first entry. It
 * picks a background drawable by position and a text color by checked state, sets the name, and
 * forwards taps with the position to an optional OnItemClickListener.
 */
package com.pelvivan.goodnews.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvivan.goodnews.R
import com.pelvivan.goodnews.databinding.ItemOptionBinding
import com.pelvivan.goodnews.entity.Option

class OptionAdapter(private val context: Context, private val list: List<Option>) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and taps do nothing while it is null.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onOptionItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Holds the name text, the divider and the content view that carries the background.
     */
    class ViewHolder(binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvName: TextView = binding.tvName
        var vLine: View = binding.vLine
        var vContent: View = binding.vContent
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The divider appears only between entries, so position 0 has none.
        if(position == 0) {
            holder.vLine.visibility = View.GONE
        } else {
            holder.vLine.visibility = View.VISIBLE
        }
        // Only positions 0, 1 and 2 have a branch, each with its own checked drawable. Checked
        // entries always get white text.
        if(list[position].isChecked) {
            when (position) {
                0 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option1_checked)
                    holder.tvName.setTextColor(context.getColor(R.color.white))
                }
                1 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option2_checked)
                    holder.tvName.setTextColor(context.getColor(R.color.white))
                }
                2 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option3_checked)
                    holder.tvName.setTextColor(context.getColor(R.color.white))
                }
            }
        } else {
            // Unchecked entries use the plain drawable for the same position with main_color text,
            // mirroring the checked branch.
            when (position) {
                0 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option1)
                    val mainColor = context.getColor(R.color.main_color)
                    holder.tvName.setTextColor(mainColor)
                }
                1 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option2)
                    val mainColor = context.getColor(R.color.main_color)
                    holder.tvName.setTextColor(mainColor)
                }
                2 -> {
                    holder.vContent.setBackgroundResource(R.drawable.shape_option3)
                    val mainColor = context.getColor(R.color.main_color)
                    holder.tvName.setTextColor(mainColor)
                }
            }
        }
        holder.tvName.text = (list[position].name)
        // This adapter never changes isChecked. A new look appears only after the list changes and
        // the rows are bound again.
        holder.itemView.setOnClickListener { onItemClickListener?.onOptionItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }


}
