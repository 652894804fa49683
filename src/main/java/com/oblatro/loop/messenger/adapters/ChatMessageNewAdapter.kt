package com.oblatro.loop.messenger.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.loop.R
import com.oblatro.loop.messenger.AttachmentPreviewActivity
import com.oblatro.loop.messenger.EXTRA_URL
import com.oblatro.loop.messenger.utilities.loadAttachImageNoRounded
import com.oblatro.loop.messenger.utilities.loadChatDialogPhoto
import com.oblatro.loop.models.MessageDialogItem
import com.oblatro.loop.models.MessageItem
import com.oblatro.loop.utils.SharedPrefsHelper
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

private const val TYPE_OUTGOING = 1
private const val TYPE_INCOMING = 2

/**
 * The messages of one dialog, newest first. The current user's messages are outgoing rows and the
 * peer's incoming rows with the peer's avatar; a "text-----translation" message shows the
 * translation under the text; an "image" message (messageValue is the picture's URL) shows the
 * picture, which opens the full-size preview. Each day's messages get a date header.
 */
class ChatMessageNewAdapter(private val context: Context, dialog: MessageDialogItem) :
    PagedListAdapter<MessageItem, ChatMessageNewAdapter.MessageViewHolder>(MessageDiffCallback()),
    StickyRecyclerHeadersAdapter<ChatMessageNewAdapter.HeaderViewHolder> {

    private val currentUserId: String? = SharedPrefsHelper.getInstance(context).awsUser.id
    private val peerAvatarUrl: String? =
        if (currentUserId == dialog.creatorUserId) dialog.targetUserProfileAvatarUrl else dialog.creatorUserProfileAvatarUrl

    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.senderUserId == currentUserId) TYPE_OUTGOING else TYPE_INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val layout = if (viewType == TYPE_OUTGOING) R.layout.list_item_chat_message_outgoing else R.layout.list_item_chat_message_incoming
        return MessageViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val isImage = item.type == "image"
        holder.imgAttachment.visibility = if (isImage) View.VISIBLE else View.GONE
        holder.txtMessage.visibility = if (isImage) View.GONE else View.VISIBLE
        if (isImage) {
            loadAttachImageNoRounded(item.messageValue, holder.imgAttachment, context)
            holder.imgAttachment.setOnClickListener {
                context.startActivity(Intent(context, AttachmentPreviewActivity::class.java).putExtra(EXTRA_URL, item.messageValue))
            }
        }
        val parts = (item.messageValue ?: "").split("-----", limit = 2)
        holder.txtMessage.text = parts[0]
        holder.txtTranslation.text = parts.getOrNull(1)
        holder.txtTranslation.visibility = if (parts.size > 1) View.VISIBLE else View.GONE
        // Messages added on this screen carry no date until the list is loaded again.
        holder.txtTime.text = item.sendedDateLong?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(it)) } ?: ""
        holder.imgAvatar?.let { loadChatDialogPhoto(context, true, peerAvatarUrl, it) }
    }

    /** The day of the message; one added on this screen has no date yet and counts as today. */
    override fun getHeaderId(position: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getItem(position)?.sendedDateLong ?: System.currentTimeMillis()
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the message opens its day: the one drawn above it (the next older) is of another day. */
    fun isHeaderView(position: Int): Boolean =
        position in 0 until itemCount && (position == itemCount - 1 || getHeaderId(position) != getHeaderId(position + 1))

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_message_header, parent, false))

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val date = getItem(position)?.sendedDateLong ?: System.currentTimeMillis()
        holder.txtDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(date))
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMessage: TextView = itemView.findViewById(R.id.text_view_message)
        val imgAttachment: ImageView = itemView.findViewById(R.id.image_view_attachment)
        val txtTranslation: TextView = itemView.findViewById(R.id.text_view_translation)
        val txtTime: TextView = itemView.findViewById(R.id.text_view_time)
        val imgAvatar: ImageView? = itemView.findViewById(R.id.image_view_avatar)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.text_view_header_date)
    }

    /** The screen inserts new messages into the same list, so an item is the same object. */
    private class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean =
            oldItem.messageValue == newItem.messageValue
    }
}
