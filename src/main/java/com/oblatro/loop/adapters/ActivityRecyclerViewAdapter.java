/*
 * Lists activity entries, each either a gift or a profile view, from three lists read at the same
 * position: the other user's id, a date string and a type. Each row shows that user's name,
 * avatar, a formatted date and a sentence for the type. User data comes from a caller-supplied
 * ConnectycubeUser map. When the map has no usable entry, the id is fetched as a login in the
 * background and the result is stored back in the map, so later binds of that id render at once.
 * Unless the stored account is premium, names are masked and avatars blurred. Tapping a row hands
 * the id to the listener.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.oblatro.loop.R;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;
import java.util.Map;

public class ActivityRecyclerViewAdapter extends RecyclerView.Adapter<ActivityRecyclerViewAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read by position together with the date and type lists, so all three must be at least as
     * long as this one; getItemCount uses only this list.
     */
    private List<String> listUserId; //diğer taraf
    /**
     * Map shared with the caller and filled by the background lookups made during binding.
     */
    private Map<String, ConnectycubeUser> listUserMap;
    private List<String> listActivityDate;
    private List<String> listActivityType;
    /**
     * Snapshot read once in the constructor; each premium check in binding uses it.
     */
    private User awsUser;
    private ActivityRecyclerViewAdapterListener listener;

    public interface ActivityRecyclerViewAdapterListener {
        void onActivityItemClicked(String userId);
    }

    public ActivityRecyclerViewAdapter(Context _context, List<String> listUserId, Map<String, ConnectycubeUser> listUserMap,
                                       List<String> listActivityDate, List<String> listActivityType, ActivityRecyclerViewAdapterListener listener) {
        this.listUserId = listUserId;
        this.listUserMap = listUserMap;
        this.listActivityDate = listActivityDate;
        this.listActivityType = listActivityType;
        this.context = _context;
        this.listener = listener;
        this.awsUser = SharedPrefsHelper.getInstance(_context).getAwsUser();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_activity, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Recycled holders still show the previous row's content, so it is cleared before the
        // possibly asynchronous fill below.
        holder.imageViewAvatar.setImageDrawable(null);
        holder.textViewActivity.setText("");
        holder.textViewName.setText("");
        holder.textViewDate.setText("");

        String userId = listUserId.get(position);
        ConnectycubeUser connectycubeUser = listUserMap.get(userId);
        // Only a cached user with a non-empty id renders immediately; a missing or incomplete
        // entry falls through to a network lookup.
        if (connectycubeUser != null && connectycubeUser.getId() != null && !connectycubeUser.getId().equals("")) {
            String userName = connectycubeUser.getFullName();
            if (!awsUser.isPremium()) {
                // Non-premium viewers see only the first character followed by eight asterisks,
                // e.g. a full name starting with K shows as "K********".
                userName = userName.substring(0, 1) + "********";
                GlideUtilsKt.loadAttachImageRoundedAndBlur(connectycubeUser.getAvatar(), holder.imageViewAvatar, context);
            } else {
                GlideUtilsKt.loadAttachImage(connectycubeUser.getAvatar(), holder.imageViewAvatar, context);
            }
            holder.textViewName.setText(userName);
        } else {
            ConnectycubeUsers.getUserByLogin(userId).performAsync(new EntityCallback<ConnectycubeUser>() {
                @Override
                public void onSuccess(ConnectycubeUser user, Bundle args) {
                    // Cached before the position check, so the result is reused even when this row
                    // has scrolled away.
                    listUserMap.put(userId, user);
                    int currentPosition = holder.getAdapterPosition();
                    // The holder may have been rebound to another row before the response arrives;
                    // the view is updated only if its current position still maps to this id.
                    if (currentPosition == RecyclerView.NO_POSITION || !userId.equals(listUserId.get(currentPosition))) {
                        return;
                    }
                    String userName = user.getFullName();
                    if (!awsUser.isPremium()) {
                        userName = userName.substring(0, 1) + "********";
                        GlideUtilsKt.loadAttachImageRoundedAndBlur(user.getAvatar(), holder.imageViewAvatar, context);
                    } else {
                        GlideUtilsKt.loadAttachImage(user.getAvatar(), holder.imageViewAvatar, context);
                    }
                    holder.textViewName.setText(userName);
                }

                @Override
                public void onError(ResponseException exception) {
                }
            });
        }

        holder.textViewDate.setText("");
        String activityDate = listActivityDate.get(position);
        // Expects digits laid out as year(4) month(2) day(2) hour(2) minute(rest). For example,
        // "123456789012" splits into 1234, 56, 78, 90 and 12 and is shown as "78/56/1234 90:12". A
        // null, empty or "0" value leaves the date blank.
        if (activityDate != null && !activityDate.equals("") && !activityDate.equals("0")) {
            String year = activityDate.substring(0, 4);
            String month = activityDate.substring(4, 6);
            String day = activityDate.substring(6, 8);
            String time = activityDate.substring(8, 10);
            String min = activityDate.substring(10);

            String finalDate = day + "/" + month + "/" + year + " " + time + ":" + min;

            holder.textViewDate.setText(finalDate);
        }

        String activityType = listActivityType.get(position);
        // Every type other than "gift" is shown with the profile-viewed sentence.
        if (activityType.equals("gift")) {
            holder.textViewActivity.setText(context.getString(R.string.hediye_gonderdi_cumle));
        } else {
            holder.textViewActivity.setText(context.getString(R.string.profilini_goruntuledi));
        }

        // Re-set on every bind so the listener receives the id for this row, not one from an
        // earlier use of the holder.
        holder.constraintLayoutMain.setOnClickListener(v -> {
            listener.onActivityItemClicked(userId);
        });
    }

    @Override
    public int getItemCount() {
        return listUserId.size();
    }

    /**
     * Holds the row's child views, looked up once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewAvatar;
        TextView textViewName;
        TextView textViewActivity;
        TextView textViewDate;
        ConstraintLayout constraintLayoutMain;

        MyViewHolder(View view) {
            super(view);
            imageViewAvatar = view.findViewById(R.id.imageViewAvatar);
            constraintLayoutMain = view.findViewById(R.id.constraintLayoutMain);
            textViewName = view.findViewById(R.id.textViewName);
            textViewActivity = view.findViewById(R.id.textViewActivity);
            textViewDate = view.findViewById(R.id.textViewDate);
        }
    }
}
