/*
 * Lists friendships from a caller list, showing each friend's avatar and name and reporting taps
 * together with the friend's User. User objects are cached in a map owned by this adapter that
 * starts empty, so each friend is fetched through UserController the first time a row binds. Each
 * holder records the id it was last bound to, and fetch callbacks check it so a late reply does
 * not overwrite a recycled row. The tap handler reads the cache at click time.
 */
package com.oblatro.loop.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Objects;

public class MyFriendsRecyclerViewAdapter extends RecyclerView.Adapter<MyFriendsRecyclerViewAdapter.MyViewHolder> {

    /**
     * Adapter-private cache from user id to User, filled only by fetch callbacks with non-null
     * results and never cleared.
     */
    private Map<String, User> listUserMap;
    private List<FriendshipItemModel> listFriendUser;
    private Context context;
    private MyFriendsRecyclerViewAdapterListener listener;
    private User awsUser;

    public interface MyFriendsRecyclerViewAdapterListener
    {
        void onCallItemClicked(FriendshipItemModel friendshipItemModel, User selectedUser);
    }

    public MyFriendsRecyclerViewAdapter(Context _context, List<FriendshipItemModel> _listFriendUser, MyFriendsRecyclerViewAdapterListener _listener) {
        listUserMap = new HashMap<>();
        listFriendUser = _listFriendUser;
        context =  _context;
        listener = _listener;
        awsUser = SharedPrefsHelper.getInstance(_context).getAwsUser();
    }

    @NonNull
    @Override
    public MyFriendsRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_my_friends, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Eski görseli ve ismi temizledim
        holder.imageViewAvatar.setImageDrawable(null);
        // Both avatar and name are cleared because on a cache miss nothing is drawn until the
        // fetch returns, and a recycled row would otherwise keep showing the previous friend.
        holder.textViewName.setText("");

        FriendshipItemModel friendshipItemModel = listFriendUser.get(position);
        final String userId = friendshipItemModel.getUserId();
        // Recorded before any fetch starts; the callback compares against it to tell whether this
        // holder still shows this friend.
        holder.boundUserId = userId;
        User user = listUserMap.get(userId);

        // An entry with a null or empty id is treated as missing and fetched again.
        if (user != null && user.getId() != null && !user.getId().equals("")) {
            String nameVal = user.getName();

            // avatarý glide kütüphanesi ile yükledik
            GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);

            // isim basýldý ekrana
            holder.textViewName.setText(nameVal);
        } else {
            // Kullanýcý dizide yoksa servisten getiriyoruz
            User user1 = new User();
            user1.setId(userId);
            UserController.getInstance(user1).getUser(user1, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object result) {
                    User user = (User) result;
                    // A null result is neither cached nor drawn, so the row stays blank until a
                    // later bind retries.
                    if (user != null) {
                        listUserMap.put(userId, user);
                        // If the holder was rebound meanwhile, say from friend A to friend B, A's
                        // result is still cached but not drawn over B.
                        if (!Objects.equals(userId, holder.boundUserId)) {
                            return;
                        }
                        //ekrana bastýk
                        String nameVal = user.getName();
                        GlideUtilsKt.loadAttachImage(user.getProfileAvatarUrl(), holder.imageViewAvatar, context);
                        holder.textViewName.setText(nameVal);
                    }
                }
            });
        }

        // Layouta týklandýðý anda
        holder.constraintLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than bind time, so a fetch that finished after binding
                // is picked up; before any fetch completes the listener receives null.
                User user = listUserMap.get(userId);
                listener.onCallItemClicked(friendshipItemModel, user);
            }
        });
    }

    @Override
    public int getItemCount() {return listFriendUser.size();}

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageViewAvatar;
        ConstraintLayout constraintLayoutCall;
        TextView textViewName;
        /**
         * Id of the friend this holder currently shows; overwritten on every bind.
         */
        String boundUserId;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewAvatar = itemView.findViewById(R.id.imageViewAvatar);
            constraintLayoutCall = itemView.findViewById(R.id.constraintLayoutCall);
            textViewName = itemView.findViewById(R.id.textViewName);
        }
    }
}
