/*
 * Lists recently matched users by id, showing each one's avatar and name, and fetches any user
 * missing from a shared id-to-user map. The id list sets row order and count, and the map, shared
 * with the caller, acts as a cache that the fetch callback fills. Binding shows cached data at
 * once; otherwise it asks UserController for the user and writes to the row only if the holder
 * still shows that id when the reply arrives. Taps report the row's id to the listener.
 */
package com.oblatro.loop.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;

import java.util.List;
import java.util.Map;

public class LastMatchedUserRecyclerViewAdapter extends RecyclerView.Adapter<LastMatchedUserRecyclerViewAdapter.MyViewHolder> {

    /**
     * Defines row order and count; each entry is the key looked up in listUserMap.
     */
    private List<String> listUserId;
    /**
     * The caller's own map; fetched users are put into it, so the caller sees them too.
     */
    private Map<String, User> listUserMap;
    private Context context;
    private LastMatchedUserRecyclerViewAdapterListener listener;
    public interface LastMatchedUserRecyclerViewAdapterListener
    {
        void onItemClicked(String userId);
    }

    public LastMatchedUserRecyclerViewAdapter(Context _context, List<String> _listUserId, Map<String, User> _listUserMap, LastMatchedUserRecyclerViewAdapterListener _listener) {
        listUserId = _listUserId;
        listUserMap = _listUserMap;
        context = _context;
        listener = _listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_matched_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Avatarý temizledim
        holder.imageViewUserAvatar.setImageDrawable(null);

        final String userId = listUserId.get(position);
        User user = listUserMap.get(userId);

        // A map entry counts as usable only when its id is non-null and non-empty; anything else
        // triggers a fetch.
        if(user != null && user.getId() != null && !user.getId().equals("")) {
            // Bilgileri diziden aldým ve deðerleri bastým
            GlideUtilsKt.loadAttachImageNoRounded(user.getProfileAvatarUrl(), holder.imageViewUserAvatar, context);
            holder.textViewName.setText(user.getName());
        }
        else {
            // Kullanýcý dizide yoksa servisten getiriyoruz
            User user1 = new User();
            user1.setId(userId);
            UserController.getInstance(user1).getUser(user1, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object result) {
                    User user = (User) result;
                    // The result is stored even when null; a null entry fails the check above, so
                    // the next bind of that row fetches again.
                    listUserMap.put(userId, user);
                    // By the time the reply arrives the holder may be showing another row; if its
                    // current position now holds a different id, or it has no position, the write
                    // is skipped so the wrong user is not drawn.
                    int currentPosition = holder.getAdapterPosition();
                    if(user != null && currentPosition != RecyclerView.NO_POSITION && userId.equals(listUserId.get(currentPosition))) {
                        GlideUtilsKt.loadAttachImageNoRounded(user.getProfileAvatarUrl(), holder.imageViewUserAvatar, context);
                        holder.textViewName.setText(user.getName());
                    }
                }
            });
        }

        // Kullanýcýya týklandýðýnda
        holder.relativeLayoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the id; the listener must look up any details itself.
                listener.onItemClicked(userId);
            }
        });
    }

    @Override
    public int getItemCount() {return listUserId.size();}

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageViewUserAvatar;
        RelativeLayout relativeLayoutUser;
        TextView textViewName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewUserAvatar = itemView.findViewById(R.id.imageViewUserAvatar);
            relativeLayoutUser = itemView.findViewById(R.id.relativeLayoutUser);
            textViewName = itemView.findViewById(R.id.textViewName);
        }
    }
}
