/*
 * Shows one row per day of activity with the day's date, its total time in seconds, and that total
 * as hours to one decimal place. All row text is derived at bind time from a single list entry,
 * and rows have no click handling.
 */
package com.oblatro.loop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.models.ActivityTimeDetailPerDay;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class OwnGirlActivityTimeRecyclerViewAdapter extends RecyclerView.Adapter<OwnGirlActivityTimeRecyclerViewAdapter.MyViewHolder> {

    private List<ActivityTimeDetailPerDay> listActivityTimeDetailPerDay;
    private Context context;
    /**
     * Shared by every instance; each constructor sets its rounding to DOWN, so hours are truncated
     * rather than rounded.
     */
    private static final DecimalFormat df = new DecimalFormat("0.0");

    public OwnGirlActivityTimeRecyclerViewAdapter(Context _context, List<ActivityTimeDetailPerDay> _listActivityTimeDetailPerDay) {
        listActivityTimeDetailPerDay = _listActivityTimeDetailPerDay;
        context = _context;

        df.setRoundingMode(RoundingMode.DOWN);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_activity_time, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ActivityTimeDetailPerDay activityTimeDetailPerDay = listActivityTimeDetailPerDay.get(position);

        // Needs at least eight characters, or substring throws; they are split into groups of
        // four, two and two and printed in reverse order, separated by slashes.
        holder.textViewTime.setText(activityTimeDetailPerDay.getActivityDate().substring(6, 8) + "/" + activityTimeDetailPerDay.getActivityDate().substring(4, 6) + "/" + activityTimeDetailPerDay.getActivityDate().substring(0, 4));
        holder.textViewSeconds.setText(activityTimeDetailPerDay.getTotalTime() + " " + context.getString(R.string.seconds));

        // Seconds to hours: 5400 gives 1.5, while 5399 gives about 1.4997, which the DOWN rounding
        // prints as 1.4, not 1.5.
        double result = new Double(activityTimeDetailPerDay.getTotalTime()) / 3600;
        result = result * 10;  // To move by one decimal place
        result = result / 10;  // Decimal precision move to previous position

        holder.textViewHours.setText(df.format(result) + " " + context.getString(R.string.hours));
    }

    @Override
    public int getItemCount() {return listActivityTimeDetailPerDay.size();}

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textViewTime;
        TextView textViewSeconds;
        TextView textViewHours;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTime = itemView.findViewById(R.id.textViewTime);
            textViewSeconds = itemView.findViewById(R.id.textViewSeconds);
            textViewHours = itemView.findViewById(R.id.textViewHours);
        }
    }
}
