/*
 * Shows a full-screen blurred dialog in which the user reports or blocks another user by toggling
 * three independent options and sending them with the target's id through
 * UserController.blockUser. newInstance puts the id into the fragment arguments, and onCreateView
 * reads it back, so the dialog must be created through newInstance. The three flags live in fields
 * that start false; each row flips its own flag and icon, and the send button copies all three
 * into a BlockedUserItem. Once the reply arrives and the dialog is still attached, it closes on
 * success and shows an error toast before closing on failure or a null reply.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogBlockUserBinding;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

public class BlockUserDialogFragment extends BlurDialogFragment {

    private FragmentDialogBlockUserBinding binding;
    private String blockedUserId;
    /**
     * Each flag is flipped only by its own row and read only at send time, so any combination,
     * including none selected, can be sent.
     */
    private boolean isSelectUygunsuzIcerik = false;
    private boolean isSelectSpam = false;
    private boolean isSelectEngelle = false;

    public BlockUserDialogFragment() {

    }

    /**
     * Stored in the arguments Bundle because the framework restores arguments when it recreates
     * the fragment, while constructor parameters would be lost.
     */
    public static BlockUserDialogFragment newInstance (String blockedUserId) {
        BlockUserDialogFragment blockUserDialogFragment = new BlockUserDialogFragment();
        Bundle args = new Bundle();
        args.putString("blockedUserId", blockedUserId);
        blockUserDialogFragment.setArguments(args);
        blockUserDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme);

        return blockUserDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null for an instance made with the bare constructor, so this line
        // needs the Bundle set in newInstance.
        blockedUserId = getArguments().getString("blockedUserId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_block_user, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is shown as an embedded view rather than as a
        // dialog, so the window sizing is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT on both sides makes the window cover the whole screen, so the blurred
            // overlay fills it.
            dialog.getWindow().setLayout(width, height);
            // setStatusBarColor exists only from API 21, and it takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added first.
            if (Build.VERSION.SDK_INT >= 21){
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews () {

        // Closes any keyboard still open from the screen that opened the dialog.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.relativeLayoutFakeClickable.getWindowToken(), 0);

        // Swallows clicks so they don't reach views behind the dialog
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.buttonBildir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlockedUserItem blockedUserItem = new BlockedUserItem();
                blockedUserItem.setBlockedUserId(blockedUserId);
                blockedUserItem.setSelectSpam(isSelectSpam);
                blockedUserItem.setSelectUygunsuzIcerik(isSelectUygunsuzIcerik);
                blockedUserItem.setSelectEngelle(isSelectEngelle);

                // The signed-in user is read at send time rather than when the dialog opens.
                User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

                UserController.getInstance(awsUser).blockUser(awsUser, blockedUserItem, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object object) {
                        // A dialog closed before the answer shows nothing.
                        if (getContext() == null) {
                            return;
                        }
                        // A successful reply closes the dialog without a message; a failed or null
                        // reply shows the same red 1500 ms error toast and then closes it too.
                        if (object != null) {
                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) object;
                            if (kayitGeneralOutput.isSuccess())
                                dismiss();
                            else {
                                SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD)
                                        .setText(getString(R.string.general_error))
                                        .setDuration(1500)
                                        .setFrame(Style.FRAME_LOLLIPOP)
                                        .setColor(getResources().getColor(R.color.red))
                                        .setTextColor(getResources().getColor(R.color.white))
                                        .setAnimations(Style.ANIMATIONS_POP).show();

                                dismiss();
                            }
                        } else {
                            SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD)
                                    .setText(getString(R.string.general_error))
                                    .setDuration(1500)
                                    .setFrame(Style.FRAME_LOLLIPOP)
                                    .setColor(getResources().getColor(R.color.red))
                                    .setTextColor(getResources().getColor(R.color.white))
                                    .setAnimations(Style.ANIMATIONS_POP).show();

                            dismiss();
                        }
                    }
                });
            }
        });

        binding.constraintLayoutUygunsuzIcerik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ic_ok_white marks the option as selected and ic_nottok_white as not selected;
                // the icon and the flag are always changed together.
                if (isSelectUygunsuzIcerik) {
                    binding.imageViewUygunsuzIcerik.setImageResource(R.drawable.ic_nottok_white);
                    isSelectUygunsuzIcerik = false;
                } else {
                    binding.imageViewUygunsuzIcerik.setImageResource(R.drawable.ic_ok_white);
                    isSelectUygunsuzIcerik = true;
                }
            }
        });

        binding.constraintLayoutSpam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectSpam) {
                    binding.imageViewSpam.setImageResource(R.drawable.ic_nottok_white);
                    isSelectSpam = false;
                } else {
                    binding.imageViewSpam.setImageResource(R.drawable.ic_ok_white);
                    isSelectSpam = true;
                }
            }
        });

        binding.constraintLayoutEngelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectEngelle) {
                    binding.imageViewEngelle.setImageResource(R.drawable.ic_nottok_white);
                    isSelectEngelle = false;
                } else {
                    binding.imageViewEngelle.setImageResource(R.drawable.ic_ok_white);
                    isSelectEngelle = true;
                }
            }
        });
    }

    @Override
    protected BlurConfig blurConfig() {
        // Overlay is black at alpha 136 of 255, a little over half opaque, blurred with radius 20
        // and the async policy from SmartAsyncPolicyHolder.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }

}
