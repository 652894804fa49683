/*
 * Shows chat dialogs in a RecyclerView, one row per MessageDialogItem, and passes row taps, a
 * context-menu delete and list changes on to an optional adapter-level callback. ListAdapter diffs
 * each submitted list with ChatDialogDiffCallback and then calls onBindViewHolder. Each bind gives
 * the view holder a new callback object, which routes its events back through the adapter's
 * private methods to callback. The holder keeps the bound item and that callback until
 * onViewRecycled clears them. Each row shows the participant other than the current user, who is
 * read from SharedPrefsHelper.
 */
package com.oblatro.loop.messenger.adapters

import android.content.Context
import android.os.Build
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.loop.R
import com.oblatro.loop.messenger.utilities.loadChatDialogPhoto
import com.oblatro.loop.messenger.utilities.setSingleOnClickListener
import com.oblatro.loop.models.MessageDialogItem
import com.oblatro.loop.models.MessageItem
import com.oblatro.loop.utils.SharedPrefsHelper

class ChatDialogNewAdapter(
    private val context: Context
) : ListAdapter<MessageDialogItem,
        ChatDialogNewAdapter.ChatDialogNewViewHolder>(ChatDialogDiffCallback()) {

    /**
     * Nullable, so every event is dropped until a caller assigns it.
     */
    var callback: ChatDialogNewAdapterCallback? = null

    /**
     * Clearing model and callback makes any late click or menu event on a recycled row do nothing,
     * because the notify methods check both.
     */
    override fun onViewRecycled(holder: ChatDialogNewViewHolder) {
        holder.unbind()
    }

    interface ChatDialogNewAdapterCallback {
        fun onChatDialogDelete(messageDialogItem: MessageDialogItem)
        fun onChatDialogSelected(messageDialogItem: MessageDialogItem)
        fun onChatDialogsListUpdated(currentList: List<MessageDialogItem>)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the root's layout params are applied.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatDialogNewViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_chat_dialog, parent, false)
        return ChatDialogNewViewHolder(view)
    }

    /**
     * A new anonymous callback is created on each bind. It captures the adapter, not the position,
     * so an event reports whatever item the holder holds when it fires.
     */
    override fun onBindViewHolder(holder: ChatDialogNewViewHolder, position: Int) {
        holder.bind(
            context,
            getItem(position),
            object : ChatDialogNewViewHolder.ChatDialogNewViewHolderCallback {
                override fun onItemDelete(messageDialogItem: MessageDialogItem) {
                    onChatDialogDelete(messageDialogItem)
                }

                override fun onItemSelected(messageDialogItem: MessageDialogItem) {
                    onChatDialogSelected(messageDialogItem)
                }
            }
        )
    }

    private fun onChatDialogSelected(messageDialogItem: MessageDialogItem) {
        callback?.onChatDialogSelected(messageDialogItem)
    }

    private fun onChatDialogDelete(messageDialogItem: MessageDialogItem) {
        callback?.onChatDialogDelete(messageDialogItem)
    }

    /**
     * ListAdapter calls this after each submitted list has been diffed and applied, so the
     * callback always receives the list now on screen.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<MessageDialogItem>,
        currentList: MutableList<MessageDialogItem>
    ) {
        callback?.onChatDialogsListUpdated(currentList)
    }

    class ChatDialogNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

        private val imgAvatar: ImageView
        private val txtName: TextView
        private val txtLastMessage: TextView
        private val txtUnreadMessagesCount: TextView
        private val txtLastMessageDate: TextView

        private val constraintLayoutMain: ConstraintLayout

        /**
         * Both are set in bind and cleared in unbind; null means the holder is not bound.
         */
        private var model: MessageDialogItem? = null
        private var callback: ChatDialogNewViewHolderCallback? = null

        fun bind(
            activityContext: Context,
            messageDialogItem: MessageDialogItem,
            callback: ChatDialogNewViewHolderCallback
        ) {
            // Cleared first so the reused view starts empty before loadChatDialogPhoto sets this
            // dialog's avatar.
            imgAvatar.setImageDrawable(null)

            this.model = messageDialogItem
            this.callback = callback

            val awsUser = SharedPrefsHelper.getInstance(activityContext).awsUser

            // Defaults to the creator's fields. For example, with creator 7, target 9 and current
            // user 7, the check below switches the row to user 9's name and avatar.
            var chatDialogId = messageDialogItem.creatorUserId
            var chatDialogTitle: String? = messageDialogItem.creatorUserName
            var chatDialogAvatarName: String? = messageDialogItem.creatorUserProfileAvatarUrl

            // When the current user created the dialog, show the other participant instead
            if (awsUser.id == messageDialogItem.creatorUserId) {
                chatDialogId = messageDialogItem.targetUserId
                chatDialogTitle = messageDialogItem.targetUserName
                chatDialogAvatarName = messageDialogItem.targetUserProfileAvatarUrl
            }

            txtName.text = chatDialogTitle
            // Requires listMessage to have at least one element, and its first element must be a
            // MessageItem. An empty list throws IndexOutOfBoundsException and any other type fails
            // the cast.
            txtLastMessage.text = (messageDialogItem.listMessage[0] as MessageItem).messageValue
            // The date text is shown exactly as stored in createDate, with no formatting.
            txtLastMessageDate.text = messageDialogItem.createDate

            loadChatDialogPhoto(
                activityContext,
                true,
                chatDialogAvatarName,
                imgAvatar
            )

            // The inner layout and the whole row both report selection of the current model.
            constraintLayoutMain.setOnClickListener {
                notifyItemSelected()
            }

            itemView.setSingleOnClickListener {
                notifyItemSelected()
            }

            // A long press on the row builds the delete menu through onCreateContextMenu below.
            itemView.setOnCreateContextMenuListener(this)
        }

        /**
         * Called from onViewRecycled, so a holder waiting for reuse keeps no reference to an item
         * or an adapter callback.
         */
        fun unbind() {
            model = null
            callback = null
        }

        private fun setLastMessageDate(
            activityContext: Context,
            textView: TextView,
            messageDialogItem: MessageDialogItem
        ) {
            textView.text = messageDialogItem.createDate
        }

        /**
         * The Resources.getColor overload that takes a theme exists from API 23 (M); older
         * versions use the overload without a theme.
         */
        private fun setTextColor(context: Context, textView: TextView, color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                textView.setTextColor(context.resources.getColor(color, context.theme))
            else
                textView.setTextColor(context.resources.getColor(color))
        }

        interface ChatDialogNewViewHolderCallback {
            fun onItemDelete(messageDialogItem: MessageDialogItem)
            fun onItemSelected(messageDialogItem: MessageDialogItem)
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?,
            v: View?,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            // Item id 1 is the "delete" entry handled in onMenuItemClick
            menu?.add(0, 1, 0, R.string.delete)
                ?.setOnMenuItemClickListener(this)
        }

        /**
         * Any id other than 1 does nothing, yet true is still returned, which marks the click as
         * handled.
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                1 -> {
                    notifyItemDelete()
                }
            }

            return true
        }

        /**
         * Does nothing after unbind, because model and callback are then null.
         */
        private fun notifyItemDelete() {
            model?.let {
                callback?.onItemDelete(it)
            }
        }

        /**
         * Shares the null guard of notifyItemDelete and is reached from both click listeners set
         * in bind.
         */
        private fun notifyItemSelected() {
            model?.let {
                callback?.onItemSelected(it)
            }
        }

        init {
            imgAvatar = itemView.findViewById(R.id.avatar_image_view)
            txtName = itemView.findViewById(R.id.name_text_viw)
            txtLastMessage = itemView.findViewById(R.id.last_message_text_view)
            txtUnreadMessagesCount = itemView.findViewById(R.id.unread_message_count_text_view)
            txtLastMessageDate = itemView.findViewById(R.id.last_masage_date_text_view)

            constraintLayoutMain = itemView.findViewById(R.id.constraintLayoutMain)
        }
    }

    /**
     * areItemsTheSame matches rows by dialog id; areContentsTheSame then decides whether a matched
     * row is bound again.
     */
    private class ChatDialogDiffCallback : DiffUtil.ItemCallback<MessageDialogItem>() {

        override fun areItemsTheSame(oldItem: MessageDialogItem, newItem: MessageDialogItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MessageDialogItem,
            newItem: MessageDialogItem
        ): Boolean {
            // Only the first message's sendedDate and messageValue are compared. A change in
            // names, avatars or createDate alone therefore counts as unchanged and does not rebind
            // the row. The old item's fields are read without a cast, while the new item's first
            // message is cast to MessageItem.
            return oldItem.listMessage[0].sendedDate == (newItem.listMessage[0] as MessageItem).sendedDate
                    && oldItem.listMessage[0].messageValue == (newItem.listMessage[0] as MessageItem).messageValue
        }
    }
}
