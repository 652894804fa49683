/*
 * Lets the signed-in user pick one of three packages and buy it through a coin request, then
 * updates the stored coin balance. initViews loads the user's avatar and wires the close button,
 * the three package tiles and the buy button. packageIndex is the state they share: the tiles set
 * it to 1, 2 or 3, and the buy handler sends it. A successful reply updates the saved user's
 * coins, notifies the listener and closes the dialog; any other non-null reply just closes it.
 * onStart makes the window full-screen with a transparent status bar.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogOneCikarBinding;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

public class OneCikarDialogFragment extends BlurDialogFragment {

    private FragmentDialogOneCikarBinding binding;
    /**
     * Selected package number, 1 to 3; it starts at 2, so buying without tapping a tile sends
     * package 2.
     */
    private int packageIndex = 2;
    /**
     * Invoked only after a successful purchase, before the dialog is dismissed.
     */
    private EventListener eventListener;

    public OneCikarDialogFragment() {
        // Required empty public constructor
    }


    public static OneCikarDialogFragment newInstance(EventListener eventListener) {
        OneCikarDialogFragment fragment = new OneCikarDialogFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        fragment.eventListener = eventListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_one_cikar, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews(){
        // The avatar URL comes from the user saved in shared preferences, so that user must
        // already be stored when the dialog opens.
        GlideUtilsKt.loadAttachImage(SharedPrefsHelper.getInstance(getContext()).getAwsUser().getProfileAvatarUrl(),binding.imageViewAvatar,getContext());

        // An empty listener makes this layer consume taps so they do not reach views behind it.
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each tile hides its plain view, shows its selected view and restores the plain views of
        // the other two, so one selected view is visible after any tap. For example, tapping tile
        // 3 shows relativeLayoutPaket3Selected, relativeLayoutPaket1 and relativeLayoutPaket2, and
        // sets packageIndex to 3.
        binding.relativeLayoutPaket1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relativeLayoutPaket1.setVisibility(View.GONE);
                binding.relativeLayoutPaket2.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket3.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket1Selected.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket2Selected.setVisibility(View.GONE);
                binding.relativeLayoutPaket3Selected.setVisibility(View.GONE);
                packageIndex = 1;
            }
        });

        binding.relativeLayoutPaket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relativeLayoutPaket2.setVisibility(View.GONE);
                binding.relativeLayoutPaket1.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket3.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket2Selected.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket1Selected.setVisibility(View.GONE);
                binding.relativeLayoutPaket3Selected.setVisibility(View.GONE);
                packageIndex = 2;
            }
        });

        binding.relativeLayoutPaket3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relativeLayoutPaket3.setVisibility(View.GONE);
                binding.relativeLayoutPaket1.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket2.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket3Selected.setVisibility(View.VISIBLE);
                binding.relativeLayoutPaket1Selected.setVisibility(View.GONE);
                binding.relativeLayoutPaket2Selected.setVisibility(View.GONE);
                packageIndex = 3;
            }
        });

        binding.buttonOneCikar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is re-read from preferences at tap time, so the request and the coin
                // update both use the latest saved copy.
                User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
                CoinManagerInput coinManagerInput = new CoinManagerInput();
                coinManagerInput.setUserId(awsUser.getId());
                coinManagerInput.setType("buyonecikarpackage");
                coinManagerInput.setBuyedOneCikarPackageIndex(packageIndex);
                // The request carries the user id, the fixed type string buyonecikarpackage and
                // the chosen index; the outcome arrives only through this callback.
                UserController.getInstance(awsUser).coinManager(awsUser, coinManagerInput, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object coin) {
                        // A null reply is ignored and leaves the dialog open; a non-null reply
                        // that is not successful only dismisses.
                        if(coin != null) {
                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) coin;
                            if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                                // Only the coin count is copied from the returned user item onto
                                // the local user, which is then saved so later reads from
                                // preferences see the new balance.
                                awsUser.setCoin(kayitGeneralOutput.getUserItem().getCoin());
                                SharedPrefsHelper.getInstance(getContext()).saveAwsUser(awsUser);
                                // The listener runs before dismiss, while the fragment is still
                                // attached.
                                eventListener.onOneCikarButtonClicked();
                                dismiss();
                            }else{
                                dismiss();
                            }
                        }
                    }
                });
            }
        });

    }

    public interface EventListener {
        void onOneCikarButtonClicked();
    }

    @Override
    protected BlurConfig blurConfig() {
        // The blur draws over a black overlay with alpha 136 of 255 at radius 20, using the shared
        // async policy; the other dialogs here use the same settings.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
