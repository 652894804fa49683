/*
 * Shows the signed-in user's chat dialogs in a vertical list and their matched users in a
 * horizontal strip, both filled by asynchronous UserController callbacks for the user stored in
 * SharedPrefsHelper. listMessageDialogItem is the shared state: getListMessageDialog sets it, and
 * it is read both when a matched user is tapped and when an Agora RTM message arrives. A tap opens
 * the first loaded dialog involving that user, or sends a placeholder message to create one and
 * opens the dialog the server returns. Opening a dialog passes the item to ChatMessageNewActivity
 * through CachePot rather than the intent. Each incoming message is prepended to every dialog
 * whose first message carries the sender's peer id.
 */
package com.oblatro.loop.messenger

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kimkevin.cachepot.CachePot
import com.oblatro.loop.R
import com.oblatro.loop.activities.agora.BaseAgoraCallActivity
import com.oblatro.loop.adapters.LastMatchedUserRecyclerViewAdapter
import com.oblatro.loop.messenger.adapters.ChatDialogNewAdapter
import com.oblatro.loop.models.MessageDialogItem
import com.oblatro.loop.models.MessageItem
import com.oblatro.loop.models.User
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.Constants
import com.oblatro.loop.utils.FullyTransparentStatusBar
import com.oblatro.loop.utils.SharedPrefsHelper
import com.oblatro.loop.utils.SmartAsyncPolicyHolder
import io.agora.rtm.RtmMessage
import kotlinx.android.synthetic.main.activity_chatdialogs.*

class ChatDialogNewActivity : BaseAgoraCallActivity(),
    ChatDialogNewAdapter.ChatDialogNewAdapterCallback, LastMatchedUserRecyclerViewAdapter.LastMatchedUserRecyclerViewAdapterListener {

    // Set in initDialogsAdapter, which onCreate runs before initDialogsRecyclerView binds it;
    // reading it earlier throws because it is lateinit.
    private lateinit var chatDialogAdapter: ChatDialogNewAdapter
    // Holds references to listMatchedUserId and listUserMap, so appending to those collections and
    // notifying is how the strip updates.
    private var lastMatchedUserRecyclerViewAdapter: LastMatchedUserRecyclerViewAdapter? = null
    // Stays null until the dialog request answers; until then onItemClicked finds no dialog and
    // always creates a new one.
    private var listMessageDialogItem: List<MessageDialogItem>? = null
    // Ordered matched ids; the contains check in initMatchedRecyclerView keeps each id at most
    // once.
    private val listMatchedUserId: ArrayList<String> = ArrayList()
    // Entries start as empty User() objects, and onItemClicked reads whatever this map holds for
    // the id at tap time.
    private val listUserMap: HashMap<String, User> = HashMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatdialogs)
        val fullScreenStatusBar = FullyTransparentStatusBar(this, window)
        fullScreenStatusBar.setFullTransparentStatus()

        // The order matters: chatDialogAdapter must exist before initDialogsRecyclerView attaches
        // it and registers its observer.
        initViews()
        initMatchedRecyclerView()
        initDialogsAdapter()
        initDialogsRecyclerView()

    }

    private fun initViews() {
        // Initialised with the application context before any of the UserController requests in
        // this class are made.
        SmartAsyncPolicyHolder.INSTANCE.init(applicationContext)

        var currentUser = SharedPrefsHelper.getInstance(applicationContext).awsUser
        // Only users whose matchingUserType equals the OWNGIRL string lose both buttons; they stay
        // visible for every other type.
        if (currentUser.matchingUserType == Constants.MATCHINGTYPE.OWNGIRL.toString()){
            buttonAktivite.visibility = View.GONE
            buttonMesaj.visibility = View.GONE
        }

        imageViewBack.setOnClickListener { onBackPressed() }
    }

    //region MATCHED USER RECYCLER VIEW

    private fun initMatchedRecyclerView() {
        val layoutManager = LinearLayoutManager(this.applicationContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerViewMatchedUser.layoutManager = layoutManager
        recyclerViewMatchedUser.itemAnimator = DefaultItemAnimator()
        // Passing this activity as listener routes strip taps to onItemClicked.
        lastMatchedUserRecyclerViewAdapter = LastMatchedUserRecyclerViewAdapter(this.applicationContext, listMatchedUserId, listUserMap, this)
        recyclerViewMatchedUser.adapter = lastMatchedUserRecyclerViewAdapter

        val currentUser = SharedPrefsHelper.getInstance(this.applicationContext).awsUser

        val userController = UserController.getInstance(currentUser)
        // New server ids are appended with a placeholder and known ids are skipped, e.g. stored
        // [a] plus server [a, b] gives [a, b], with only b getting a new User(). A null response
        // or an empty id list leaves the strip unchanged.
        userController.getUser(currentUser) { response ->
            if (response != null) {
                val awsUser = response as User
                if(awsUser.listMatchedUserId !=null && awsUser.listMatchedUserId.size> 0) {
                    for (userId in awsUser.listMatchedUserId) {
                        if(!listMatchedUserId.contains(userId)) {
                            listMatchedUserId.add(userId)
                            listUserMap[userId] = User()
                        }
                    }
                    lastMatchedUserRecyclerViewAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    //endregion MATCHED USER RECYCLER VIEW

    //region MESSAGE (CHAT) RECYCLER VIEW
    private fun initDialogsAdapter() {
        chatDialogAdapter = ChatDialogNewAdapter(this)
        // Routes dialog row taps to onChatDialogSelected.
        chatDialogAdapter.callback = this
    }

    private fun initDialogsRecyclerView() {
        chats_recycler_view.layoutManager = LinearLayoutManager(this)
        chats_recycler_view.itemAnimator = DefaultItemAnimator()
        chats_recycler_view.adapter = chatDialogAdapter

        // Only the overridden range callbacks scroll. The whole-set change from
        // notifyDataSetChanged reaches onChanged, which keeps its empty default, so it does not
        // scroll.
        chatDialogAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                scrollUp()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                scrollUp()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scrollUp()
            }
        })

        // Requested after the observer is registered, so insertions from the first load can scroll
        // to the top.
        getListMessageDialog()
    }

    private fun getListMessageDialog() {
        val currentUser = SharedPrefsHelper.getInstance(applicationContext).awsUser

        val userController = UserController.getInstance(currentUser)
        // A null response keeps the previous list. An empty list is stored but never submitted, so
        // rows already shown remain.
        userController.getListMessageDialogItem(currentUser) { response ->
            if (response != null) {
                listMessageDialogItem = response as List<MessageDialogItem>
                if(listMessageDialogItem!!.isNotEmpty()){
                    updateDialogAdapter(listMessageDialogItem!!)
                }
            }
        }
    }

    private fun scrollUp() {
        // Position 0 is the top row, where the list begins.
        chats_recycler_view.scrollToPosition(0)
    }

    private fun updateDialogAdapter(listMessageDialogItem: List<MessageDialogItem>) {
        chatDialogAdapter.submitList(listMessageDialogItem)
        // A list already shown is ignored by submitList, and its rows are changed in place.
        chatDialogAdapter.notifyDataSetChanged()
    }
    //endregion MESSAGE (CHAT) RECYCLER VIEW

    private fun startChatActivity(messageDialogItem: MessageDialogItem) {
        val cachePot = CachePot.getInstance()
        // The dialog travels under the key "messageDialogItem" instead of as an intent extra, so
        // the receiving screen must pop the same key.
        cachePot.push("messageDialogItem", messageDialogItem)
        val chatActivityIntent = Intent(this, ChatMessageNewActivity::class.java)

        startActivityForResult(chatActivityIntent, REQUEST_CHAT_DIALOG_ID)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    //region MATCHED USER RECYCLER VIEW CLICK
    private fun processCreateMessageDialog (targetUser: User){
        // Builds a first message from the current user to the target, filling ids, peer ids, names
        // and avatars for both sides, with "-" as a placeholder text body.
        val currentUser = SharedPrefsHelper.getInstance(applicationContext).awsUser

        val messageItem =  MessageItem()
        messageItem.senderUserId = currentUser.id
        messageItem.targetUserId = targetUser.id
        messageItem.targetConnectyCubeId = targetUser.connectyCubeId
        messageItem.senderConnectyCubeId = currentUser.connectyCubeId
        messageItem.creatorUserName = currentUser.name
        messageItem.targetUserName = targetUser.name
        messageItem.creatorUserProfileAvatarUrl = currentUser.profileAvatarUrl
        messageItem.targetUserProfileAvatarUrl = targetUser.profileAvatarUrl
        messageItem.type = "text"
        messageItem.messageValue = "-"
        val userController = UserController.getInstance(currentUser)
        // The reply is treated as the created dialog and opened only if it has an id; a null reply
        // or a missing id does nothing.
        userController.sendMessage(currentUser, messageItem) { response ->
            if (response != null) {
                val messageDialog = response as MessageDialogItem
                if(messageDialog.id!= null)
                {
                    onChatDialogSelected(messageDialog)
                }
            }
        }
    }

    // Linear search with early exit. With dialogs [(me→A), (B→me)], tapping B matches the second
    // dialog through creatorUserId, and no dialog is created.
    override fun onItemClicked(userId: String?) {
        val targetUser = listUserMap[userId]
        var isNotDialogExist = true
        if (listMessageDialogItem != null) {
            if(listMessageDialogItem!!.isNotEmpty()){
                for (item in listMessageDialogItem!!) {
                    if(item.creatorUserId == targetUser!!.id || item.targetUserId == targetUser!!.id){
                        onChatDialogSelected(item)
                        isNotDialogExist=false
                        break
                    }
                }

            }
        }
        if (isNotDialogExist) {
            processCreateMessageDialog(targetUser!!)
        }
    }
    //endregion MATCHED USER RECYCLER VIEW CLICK

    //region MESSAGE (CHAT) RECYCLER VIEW CLICK
    override fun onChatDialogSelected(messageDialogItem: MessageDialogItem) {
        // Both dialog row taps and matched-user taps end here.
        startChatActivity(messageDialogItem)
    }

    override fun onChatDialogDelete(messageDialogItem: MessageDialogItem) {

    }

    override fun onChatDialogsListUpdated(currentList: List<MessageDialogItem>) {

    }

    override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
        if (listMessageDialogItem != null) {
            if(listMessageDialogItem!!.isNotEmpty()){
                for (item in listMessageDialogItem!!) {
                    // Only the first message of each dialog is checked to decide whether it
                    // belongs to the peer.
                    val additemMessageItem = item.listMessage[0]
                    // The peer ids are compared as strings because peerId arrives as a String.
                    if(additemMessageItem.senderConnectyCubeId.toString() == peerId || additemMessageItem.targetConnectyCubeId.toString() == peerId ){
                        // The new message carries only its type, text and sender peer id. It is
                        // inserted at index 0, inside a dialog object the adapter already holds,
                        // so it changes rows in place.
                        val newItem = MessageItem()
                        newItem.type = "text"
                        newItem.messageValue = rtmMessage.text
                        newItem.senderConnectyCubeId = peerId.toInt()
                        item.listMessage.add(0, newItem)

                        // Runs once for each matching dialog, because the loop does not stop after
                        // the first match.
                        updateDialogAdapter(listMessageDialogItem!!)
                    }
                }

            }
        }
    }
    //endregion MESSAGE (CHAT) RECYCLER VIEW CLICK
}
