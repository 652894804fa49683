/*
 * Shows in-call chat messages from a list of AgoraMessageModel. Each message is a text bubble
 * inflated from one layout. Only the background drawable changes: one for incoming messages,
 * another for outgoing ones.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.AgoraMessageModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

public class AgoraVideoCallMessageRecyclerViewAdapter extends RecyclerView.Adapter<AgoraVideoCallMessageRecyclerViewAdapter.ViewHolder> {
    /**
     * The caller's list is held as passed, so rows are added or changed by editing that list and
     * notifying the adapter.
     */
    private List<AgoraMessageModel> listAgoraMessageModel;
    private User awsUser;
    private Context context;

    public AgoraVideoCallMessageRecyclerViewAdapter(Context _context, List<AgoraMessageModel> listAgoraMessageModel) {
        this.listAgoraMessageModel = listAgoraMessageModel;
        this.context = _context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_call_chat_incoming, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgoraMessageModel agoraMessageModel = listAgoraMessageModel.get(position);
        holder.textViewMessage.setText(agoraMessageModel.getMessagaText());
        // Both direction types share one layout and one holder type, so the background is set in
        // both branches on every bind; otherwise a recycled bubble would keep the previous
        // message's side.
        if (agoraMessageModel.isIncoming()) {
            holder.linearLayoutMain.setBackgroundResource(R.drawable.video_call_message_incoming_bg);
        } else {
            holder.linearLayoutMain.setBackgroundResource(R.drawable.video_call_message_outgoing_bg);
        }
    }

    @Override
    public int getItemCount() {
        return listAgoraMessageModel.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewMessage;
        private LinearLayout linearLayoutMain;

        ViewHolder(View itemView) {
            super(itemView);
            // Every new holder re-reads the stored user from shared preferences into the adapter's
            // awsUser field.
            awsUser = SharedPrefsHelper.getInstance(context).getAwsUser();
            linearLayoutMain = itemView.findViewById(R.id.linearLayoutMain);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
        }
    }
}
