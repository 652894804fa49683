/*
 * Shows a list of users with name and avatar and hands the tapped User to a listener. Each holder
 * caches its image, name and container views once, and every bind fills them straight from the
 * list entry. Nothing is fetched or cached here, so the caller's list must already hold complete
 * User objects.
 */
package com.oblatro.loop.adapters;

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
import com.oblatro.loop.models.User;

import java.util.List;

public class PopularUserRecyclerViewAdapter extends RecyclerView.Adapter<PopularUserRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list; its size is the item count, so changes to it must be followed by a notify
     * call.
     */
    private List<User> listPopularUser;
    private Context context;
    private PopularUserRecyclerViewAdapterListener listener;
    public interface PopularUserRecyclerViewAdapterListener
    {
        void onItemClicked(User selectedUser);
    }

    // Constructor
    public PopularUserRecyclerViewAdapter(Context _context, List<User> _listPopularUser, PopularUserRecyclerViewAdapterListener _listener) {
        listPopularUser = _listPopularUser;
        context =  _context;
        listener = _listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final User popularUser = listPopularUser.get(position);

        holder.textViewName.setText(popularUser.getName());
        // Loaded without rounding into the view the holder cached; a rebind starts a new load into
        // the same view.
        GlideUtilsKt.loadAttachImageNoRounded(popularUser.getProfileAvatarUrl(), holder.imageView, context);
        // The listener captures the User from this bind, so it reports the object that was shown.
        holder.constraintLayoutPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicked(popularUser);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPopularUser.size(); 
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textViewName;
        private ConstraintLayout constraintLayoutPopular;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textViewName = itemView.findViewById(R.id.textViewName);
            constraintLayoutPopular = itemView.findViewById(R.id.constraintLayoutPopular);
        }
    }
}
