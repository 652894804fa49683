/*
 * Lists purchase packages from the payment library, showing each package's formatted price and a
 * coin amount, and reports taps with both. The coin amount is not read from the package but from a
 * list of coin values in SharedPrefsHelper, indexed one past the row position. A flag given at
 * construction picks between two row layouts, both of which must contain the same three view ids.
 */
package com.oblatro.loop.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.Package;

import java.util.List;

public class PaymentPackageRecyclerViewAdapter extends RecyclerView.Adapter<PaymentPackageRecyclerViewAdapter.ViewHolder> {

    private List<Package> listPackage;
    private Context context;
    private PaymentPackageRecyclerViewAdapterListener listener;
    /**
     * False from the three-argument constructor; selects the video-call layout in
     * onCreateViewHolder and stays fixed, so every row uses the same layout.
     */
    private boolean isVideoCall;
    public interface PaymentPackageRecyclerViewAdapterListener
    {
        void onItemClicked(Package payPackage, int coinValue);
    }

    public PaymentPackageRecyclerViewAdapter(Context _context, List<Package> _listPackage,  PaymentPackageRecyclerViewAdapterListener _listener) {
        listPackage = _listPackage;
        context =  _context;
        listener = _listener;
        isVideoCall = false;
    }

    public PaymentPackageRecyclerViewAdapter(Context _context, List<Package> _listPackage, boolean _isVideoCall,  PaymentPackageRecyclerViewAdapterListener _listener) {
        listPackage = _listPackage;
        context =  _context;
        listener = _listener;
        isVideoCall = _isVideoCall;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(isVideoCall) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment_package_video_call, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment_package, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Package payPackage = listPackage.get(position);
        // The row at position p reads coin entry p+1, so position 0 shows entry 1, and the stored
        // list needs at least one more entry than there are packages.
        holder.textViewCoinValue.setText(SharedPrefsHelper.getInstance(context).getListPaymentPackageCoinValue().get(position+1).toString());
        // The price text comes already formatted from the package's product.
        holder.textViewPackageValue.setText(payPackage.getProduct().getPrice().getFormatted());
        holder.cardViewPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coin list is read again at tap time using the position captured at bind, so
                // a stored list that changed since binding yields the new value.
                listener.onItemClicked(payPackage, SharedPrefsHelper.getInstance(context).getListPaymentPackageCoinValue().get(position + 1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPackage.size(); 
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewPackageValue;
        private TextView textViewCoinValue;
        private CardView cardViewPackage;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewPackageValue = itemView.findViewById(R.id.textViewPackageValue);
            textViewCoinValue = itemView.findViewById(R.id.textViewCoinValue);
            cardViewPackage = itemView.findViewById(R.id.cardViewPackage);
        }
    }
}
