/*
 * Binds ConnectycubeChatMessage bodies into video_call_chat_incoming rows and picks each row's
 * background by comparing the sender id with the stored user's ConnectyCube id. Every row uses the
 * same layout; only the background drawable differs between the user's own messages and others'.
 * The stored user is read from SharedPrefsHelper each time a holder is created and kept in one
 * adapter field that all holders share.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectycube.chat.model.ConnectycubeChatMessage;
import com.oblatro.loop.R;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

public class VideoCallMessageRecyclerViewAdapter extends RecyclerView.Adapter<VideoCallMessageRecyclerViewAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayoutMain;

        private TextView textViewMessage;

        ViewHolder(View view) {
            super(view);

            // Writes the outer adapter's awsUser field, not a holder field; since a holder is
            // always created before it is bound, the field is set before the first comparison in
            // onBindViewHolder.
            awsUser = SharedPrefsHelper.getInstance(context).getAwsUser();

            linearLayoutMain = view.findViewById(R.id.linearLayoutMain);
            textViewMessage = view.findViewById(R.id.textViewMessage);


        }
    }

    /**
     * Stays null until the first holder is created.
     */
    private User awsUser;

    private List<ConnectycubeChatMessage> listConnectycubeChatMessage;
    private Context context;


    public VideoCallMessageRecyclerViewAdapter(Context context, List<ConnectycubeChatMessage> listConnectycubeChatMessage) {

        this.listConnectycubeChatMessage = listConnectycubeChatMessage;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_call_chat_incoming, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ConnectycubeChatMessage connectycubeChatMessage = listConnectycubeChatMessage.get(position);


        holder.textViewMessage.setText(connectycubeChatMessage.getBody());

        // intValue unboxes the sender id, so == compares values rather than references; a match,
        // such as sender 42 against a stored id of 42, selects the outgoing background, and both
        // branches set a background, so a recycled row never keeps the other kind.
        if (connectycubeChatMessage.getSenderId().intValue() == awsUser.getConnectyCubeId()) {
            holder.linearLayoutMain.setBackgroundResource(R.drawable.video_call_message_outgoing_bg);
        } else {
            holder.linearLayoutMain.setBackgroundResource(R.drawable.video_call_message_incoming_bg);
        }

    }

    @Override
    public int getItemCount() {
        return listConnectycubeChatMessage.size();
    }


}
