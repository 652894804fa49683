package com.oblatro.loop.messenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.oblatro.loop.R
import com.oblatro.loop.adapters.PaymentPackageRecyclerViewAdapter
import com.oblatro.loop.models.User
import com.oblatro.loop.models.matching.MatchingModelOutput
import com.oblatro.loop.utils.SharedPrefsHelper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith

/**
 * Video call screen of the earlier ConnectyCube call flow: plays a fake user's recorded video
 * (AcceptCallingRunnable) and offers the coin packages (PaymentPackagesCallback, PaymentErrorCallback).
 * AgoraVideoActivity does this job in the Agora flow; no screen hosts this fragment now.
 */
class VideoCallFragment : Fragment(), Player.EventListener,
    PaymentPackageRecyclerViewAdapter.PaymentPackageRecyclerViewAdapterListener {

    /** The match whose fake user's video plays; set by the host before the view is created. */
    var matchingModelOutput: MatchingModelOutput? = null
    lateinit var awsUser: User
    var listPaymentPackage: ArrayList<Package>? = null
    var paymentPackageRecyclerViewAdapter: PaymentPackageRecyclerViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        awsUser = SharedPrefsHelper.getInstance(context).awsUser
        if (matchingModelOutput?.fakeUser != null) {
            view.post(AcceptCallingRunnable(this))
        }
        Purchases.sharedInstance.getOfferingsWith(PaymentErrorCallback(this), PaymentPackagesCallback(this))
    }

    /** A bought package adds its coins to the stored user, unless the purchase service does it. */
    override fun onItemClicked(paymentPackage: Package?, coinValue: Int) {
        Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(requireActivity(), paymentPackage!!).build(), PurchaseCallback) { _, _ ->
            val prefs = SharedPrefsHelper.getInstance(context)
            if (prefs.getIsPurchaseServiceCall() == "0") {
                val user = prefs.awsUser
                user.coin = user.coin + coinValue
                user.buyedTotalCoin = user.buyedTotalCoin + coinValue
                prefs.saveAwsUser(user)
            }
        }
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }
}
