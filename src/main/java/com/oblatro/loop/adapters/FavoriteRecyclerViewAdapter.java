/*
 * Lists favourite users from FriendshipItemModel entries, each showing a name and avatar with call
 * and delete actions. Profiles come from an adapter-owned id-to-User cache. On a miss, an
 * asynchronous UserController fetch fills the cache and updates the row if it still shows the same
 * item. Both actions pass the item and the currently cached User to the listener. That User is
 * null while the fetch is still pending.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.FriendshipItemModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteRecyclerViewAdapter extends RecyclerView.Adapter<FavoriteRecyclerViewAdapter.MyViewHolder> {
    private Context context;
    private List<FriendshipItemModel> listFriendUser;
    /**
     * Owned by this adapter, starts empty and only grows; a successful fetch is reused by every
     * later bind and click for that id.
     */
    private Map<String, User> listUserMap = new HashMap<>();
    private User awsUser;
    private FavoriteRecyclerViewAdapterListener listener;

    public interface FavoriteRecyclerViewAdapterListener {
        void onDeleteClicked(FriendshipItemModel friendshipItemModel, User user);

        void onCallClicked(FriendshipItemModel friendshipItemModel, User user);
    }

    public FavoriteRecyclerViewAdapter(Context _context, List<FriendshipItemModel> listFriendUser, FavoriteRecyclerViewAdapterListener listener) {
        this.listFriendUser = listFriendUser;
        this.context = _context;
        this.listener = listener;
        this.awsUser = SharedPrefsHelper.getInstance(_context).getAwsUser();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_favorite, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.imageViewAvatar.setImageDrawable(null);
        holder.textViewName.setText("");
        FriendshipItemModel friendshipItemModel = listFriendUser.get(position);
        // Tags the holder with the model object itself, so the callback can check by identity that
        // the holder still shows this item.
        holder.itemView.setTag(friendshipItemModel);
        String userId = friendshipItemModel.getUserId();
        User user = listUserMap.get(userId);
        if (user != null && user.getId() != null && !user.getId().equals("")) {
            String userName = user.getName();
            GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);
            holder.textViewName.setText(userName);
        } else {
            // A bare User with only the id set is the request passed to the lookup.
            user = new User();
            user.setId(userId);
            UserController.getInstance(user).getUser(user, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object obj) {
                    User user = (User) obj;
                    // A null result caches nothing, so the next bind of this row fetches again.
                    if (user != null) {
                        listUserMap.put(userId, user);
                        // Handles late responses. For example, a fetch started for row 3 may
                        // return after that holder has been reused for row 10; the result is then
                        // cached but the view is not touched.
                        if (holder.itemView.getTag() != friendshipItemModel) {
                            return;
                        }
                        String userName = user.getName();
                        GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);
                        holder.textViewName.setText(userName);
                    }
                }
            });
        }

        holder.constraintLayoutCall.setOnClickListener(v -> {
            // Read when tapped, not at bind time, so a profile that loaded after binding is
            // included.
            User holderUser = listUserMap.get(userId);
            listener.onCallClicked(friendshipItemModel, holderUser);
        });

        holder.constraintLayoutDelete.setOnClickListener(v -> {
            User holderUser = listUserMap.get(userId);
            listener.onDeleteClicked(friendshipItemModel, holderUser);
        });
    }

    @Override
    public int getItemCount() {
        return listFriendUser.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewAvatar;
        ConstraintLayout constraintLayoutCall;
        TextView textViewName;
        ConstraintLayout constraintLayoutDelete;

        MyViewHolder(View view) {
            super(view);
            imageViewAvatar = view.findViewById(R.id.imageViewAvatar);
            constraintLayoutCall = view.findViewById(R.id.constraintLayoutCall);
            constraintLayoutDelete = view.findViewById(R.id.constraintLayoutDelete);
            textViewName = view.findViewById(R.id.textViewName);

        }
    }
}
