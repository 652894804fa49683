/*
 * Shows the blocked-user list. Each BlockedUserItem supplies an id, and the profile is taken from
 * an adapter-owned id-to-User cache. On a cache miss it is fetched through UserController, and the
 * callback stores the result in that cache. The unblock control gives the listener the item and
 * whatever User is cached when it is tapped. That User is null if the fetch has not yet returned.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockUserRecyclerViewAdapter extends RecyclerView.Adapter<BlockUserRecyclerViewAdapter.MyViewHolder> {
    private Context context;
    private List<BlockedUserItem> listBlockUserItem;
    /**
     * Owned by this adapter. It starts empty and only grows, so each profile is fetched at most
     * once after it succeeds.
     */
    private Map<String, User> listUserMap = new HashMap<>();
    private User awsUser;
    private BlockUserRecyclerViewAdapterListener listener;

    public interface BlockUserRecyclerViewAdapterListener {
        void onDeleteItemClicked(BlockedUserItem blockedUserItem, User user);
    }

    public BlockUserRecyclerViewAdapter(Context _context, List<BlockedUserItem> listBlockUserItem, BlockUserRecyclerViewAdapterListener listener) {
        this.listBlockUserItem = listBlockUserItem;
        this.context = _context;
        this.listener = listener;
        this.awsUser = SharedPrefsHelper.getInstance(_context).getAwsUser();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_block_user, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.imageViewAvatar.setImageDrawable(null);
        holder.textViewName.setText("");
        BlockedUserItem blockedUserItem = listBlockUserItem.get(position);
        String userId = blockedUserItem.getBlockedUserId();
        // Records which id this holder was last bound to, so the asynchronous callback can tell
        // whether the row has since been reused.
        holder.itemView.setTag(userId);
        User user = listUserMap.get(userId);
        if (user != null && user.getId() != null && !user.getId().equals("")) {
            String userName = user.getName();
            GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);
            holder.textViewName.setText(userName);
        } else {
            // A bare User carrying only the id serves as the lookup request.
            user = new User();
            user.setId(userId);
            UserController.getInstance(user).getUser(user, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object obj) {
                    User user = (User) obj;
                    // A null result caches nothing and leaves the row blank, so the next bind of
                    // this id tries again.
                    if (user != null) {
                        listUserMap.put(userId, user);
                        // Compares the tag with the exact id string captured at this bind. If the
                        // holder has since been rebound, its newer content is left alone.
                        if (holder.itemView.getTag() != userId) {
                            return;
                        }
                        String userName = user.getName();
                        GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);
                        holder.textViewName.setText(userName);
                    }
                }
            });
        }

        holder.linearLayoutUnblocked.setOnClickListener(v -> {
            // Looked up at click time, so a profile that arrived after binding is still passed.
            User holderUser = listUserMap.get(userId);
            listener.onDeleteItemClicked(blockedUserItem, holderUser);
        });
    }

    @Override
    public int getItemCount() {
        return listBlockUserItem.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewAvatar;
        TextView textViewName;
        LinearLayout linearLayoutUnblocked;

        MyViewHolder(View view) {
            super(view);
            imageViewAvatar = view.findViewById(R.id.imageViewAvatar);
            linearLayoutUnblocked = view.findViewById(R.id.linearLayoutUnblocked);
            textViewName = view.findViewById(R.id.textViewName);

        }
    }
}
