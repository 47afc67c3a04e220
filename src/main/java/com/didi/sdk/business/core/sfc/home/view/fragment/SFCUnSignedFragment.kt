/*
 * Shows the unsigned-state sign-up screen: a banner sized to the screen width, plus an image,
 * agreement text and sign button filled from the sign-info LiveData of HomeContainerManager.
 * onViewCreated sizes the banner first, then attaches click handlers and registers as a home
 * container listener, then starts observing data. Each emission replaces signAgreementInfo and
 * redraws the bound views. Tapping sign hands the stored agreement info and the local checkbox
 * state to the privacy protocol dialog, and only a refusal is passed back to HomeContainerManager.
 * Title bar height changes move the scroll view down until onDestroyView unregisters the listener.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ActionRouter
import com.didi.sdk.business.api.Analytics
import com.didi.sdk.business.api.PrivacyProtocolManager
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.ToastUtil
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.colorRes
import com.didi.sdk.tools.utils.ktx.screenWidth

/**
 * SFC 未签约页面
 */
class SFCUnSignedFragment : Fragment(), IHomeContainerListener {

    companion object {
        fun newInstance(): Fragment {
            return SFCUnSignedFragment()
        }
    }

    /**
     * The lazy delegate inflates the binding once per fragment instance, so onCreateView returns
     * the same root every time it is called.
     */
    private val bindingDelegate = lazy { HhSfcFragmentUnsignedBinding.inflate(layoutInflater) }
    private val binding
        get() = bindingDelegate.value

    /**
     * Null until a sign-info emission carries agreement info; while null, tapping sign shows a
     * failure toast instead of the dialog.
     */
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null
    /**
     * Starts unchecked and changes only through taps on agreeCheck; it is passed to the dialog as
     * its initial checked state.
     */
    private var isAgreePolicy: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        Analytics.getInstance().trackEvent("hh_sfc_recuit_pg_sw")
    }

    override fun onDestroyView() {
        // Unregistering before super stops title bar callbacks from reaching this fragment once
        // its view is torn down.
        HomeContainerManager.getInstance().unregisterListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().registerListener(this)
        binding.agreeCheck.setOnClickListener {
            isAgreePolicy = !isAgreePolicy
            updateCheckAgreeBtn()
        }
        binding.btnSign.setOnClickListener {
            Analytics.getInstance().trackEvent("hh_sfc_recuit_submit_ck")
            if (null == signAgreementInfo) {
                ToastUtil.getInstance().showToast(R.string.hh_sfc_get_agreement_fail_tip)
                return@setOnClickListener
            }
            // 隐私协议弹层
            val showInfo = PrivacyProtocolServiceProvider.ShowInfo().apply {
                // The this@ label is needed because, inside apply, the bare name isAgreePolicy
                // resolves to the ShowInfo property.
                isAgreePolicy = this@SFCUnSignedFragment.isAgreePolicy
                title = signAgreementInfo?.detail()?.title()
                protocolName = signAgreementInfo?.detail()?.protocolName()
                content = signAgreementInfo?.detail()?.content()
                protocolText = signAgreementInfo?.detail()?.protocolText()
                protocolUrl = signAgreementInfo?.detail()?.protocolUrl()
                url = signAgreementInfo?.url()
                signKey = signAgreementInfo?.signKey()
                signId = signAgreementInfo?.signId()
            }
            PrivacyProtocolManager.getInstance()
                .showPrivacyProtocol(
                    showInfo,
                    object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
                        override fun onDialogShown() {

                        }

                        override fun onSignFailed() {

                        }

                        override fun onSignSucceed() {

                        }

                        // Refusal is the only outcome acted on here; shown, failed and succeeded
                        // are ignored.
                        override fun onRefused() {
                            HomeContainerManager.getInstance().onPrivacyRefused()
                        }
                    })
        }
    }

    private fun initView() {
        // 按屏幕宽度等比计算banner高度: 屏幕宽度 * 958 / 650 * 444 / 1104
        val bannerHeight = (screenWidth() * 1f * 958 / 650 * 444 / 1104).toInt()
        // The fresh params carry only match-parent width and the computed height.
        binding.bannerView.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = bannerHeight
            }
    }

    private fun initData() {
        val signInfoLiveData = HomeContainerManager.getInstance().getSignInfo()
        // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added when
        // onViewCreated runs again.
        signInfoLiveData.observe(viewLifecycleOwner) {
            onSignInfoChanged(it)
        }
    }

    private fun onSignInfoChanged(it: SFCInfo?) {
        // A null SFCInfo clears the stored info, which sends sign taps back to the toast path.
        signAgreementInfo = it?.signAgreementInfo()
        // 设置图片
        binding.nivImg.setImageUrl(it?.signAgreementInfo()?.imageUrl())
        // 设置协议文案
        binding.tvAgreement.text =
            StringUtils.highlight(it?.signAgreementInfo()?.text(), colorRes(R.color.color_1586F0))
        // 设置按钮文案
        binding.btnSign.text = it?.signAgreementInfo()?.content()
        // 点击跳转协议链接
        binding.tvAgreement.setOnClickListener { _ ->
            val url = it?.signAgreementInfo()?.url()
            // The URL is read at tap time from the emission this listener captured; a null or
            // empty URL opens nothing, and ?: "" only satisfies the non-null parameter.
            if (!StringUtils.isEmpty(url)) {
                ActionRouter.getInstance().open(appContext(), url ?: "")
            }
        }
        // Redraws the check icon so it matches isAgreePolicy after the views are rebound.
        updateCheckAgreeBtn()
    }

    private fun updateCheckAgreeBtn() {
        binding.agreeCheck.setImageResource(
            if (isAgreePolicy) R.drawable.hh_sfc_icon_check_selected
            else R.drawable.hh_sfc_icon_check_unselected
        )
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // Sets the scroll view's top margin to the reported height so its content sits below the
        // title bar; reassigning layoutParams makes the view lay itself out again.
        binding.scrollView.layoutParams =
            (binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                it.topMargin = height
            }
    }
    
}
