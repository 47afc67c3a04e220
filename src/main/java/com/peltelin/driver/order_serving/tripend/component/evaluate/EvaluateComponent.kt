/*
 * Shows the post-trip evaluation block: a title, a row of answer or rating views, and a detail
 * link under them. Callers feed it either a questionnaire list, which is shown one question at a
 * time, or an EvaluateInfo, whose satisfaction data draws rating icons and drives the detail link.
 * Answering a question submits it, marks the local model answered and moves to the next question.
 * Closing a feedback or result dialog refetches the trip detail through refreshEvaluateData, which
 * redraws the rating row. initGlobalData must run first, because the click handlers force-unwrap
 * the stored order id and activity.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.view.FragmentDialogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.FastClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.appcontext.TripDetailRequest
import com.peltelin.driver.order_serving.tripend.component.evaluate.appcontext.FeedbackQuestionSubmitter
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateFeedbackFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateResultFragment

class EvaluateComponent : ConstraintLayout {

    private lateinit var mRootView: View
    private lateinit var mTvEvaluateTitle: KfTextView
    private lateinit var mContentContainer: LinearLayout
    private lateinit var mDetailEntrance: KfTextView
    /**
     * Set by refreshEvaluateDetailEntrance and refreshEvaluateData, and read by the detail link's
     * listener only when it is clicked, so a later refresh changes what that click opens.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null
    private var mOid: String? = null
    private var mTravelId: String? = null
    /**
     * Used only to build the two trip-detail request flags: scene 3 gives (true, true), scene 1
     * gives (false, false), and scene 0 gives (true, false).
     */
    private var mScene = 0
    /**
     * Every dialog and toast path calls this with !!, so those paths throw if initGlobalData was
     * never given an activity.
     */
    private var mActivity: FragmentActivity? = null

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initGlobalView()
    }

    /**
     * Every constructor calls this, and the layout is inflated into this view, so the lateinit
     * views are set before any refresh method can run.
     */
    private fun initGlobalView() {
        mRootView =
            LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        mActivity = activity
        mOid = oid
        mTravelId = travelId
        mScene = scene
    }

    /**
     * Draws the question at index, or returns without change when index is past the end, which
     * includes an empty list.
     */
    fun refreshQuestionEvaluateView(
        isAutoRun: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        index: Int
    ) {
        if (index >= questionnaireList.size) {
            return
        }

        val questionData: FeedbackQuestionnaire = questionnaireList[index]
        mTvEvaluateTitle.text = questionData.questionBody
        val questionAnswerStatus = questionData.questionAnswerStatus
        // Clearing first stops the previous question's answers from staying next to the new ones.
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        for (item in questionData.answerList) {
            // A missing answer stops building the rest of the list
            if (item == null) {
                return
            }
            // Only answers whose flag equals the question's status are shown. With status 0, every
            // answer flagged 0 is offered as a choice; once the status is 1, only the answer
            // flagged 1 remains.
            if (questionAnswerStatus != item.answerIsChosen) {
                continue
            }

            val view = EvaluateContentView(mContentContainer.context)
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            view.layoutParams = layoutParams
            view.setOid(mOid)
            view.bindQuestion(
                questionAnswerStatus, item.answerState, item.answerText, questionData.questionId
            )
            view.setDescription(item.answerText)

            // An answered question is shown disabled. With isAutoRun, it hands over to index + 1,
            // which replaces the title and the row, so a run from 0 advances through answered
            // questions.
            if (questionAnswerStatus == 1) {
                view.isEnabled = false
                mContentContainer.addView(view)
                if (isAutoRun) {
                    refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                }
            } else {
                view.isEnabled = true
                view.setOnClickListener {
                    // Ignores taps that come too quickly after a previous one, so one answer is
                    // not submitted twice.
                    if (FastClickUtils.isFastClick()) return@setOnClickListener

                    val request = FeedbackQuestionSubmitter()
                    // mOid!! throws here if no order id was set through initGlobalData.
                    request.submit(
                        mOid!!,
                        questionData.questionId,
                        questionData.questionBody,
                        questionData.questionStage,
                        item.answerState,
                        item.answerText,
                        object : NetRequestCallback<BaseNetResponse> {
                            // Marks the model answered locally instead of refetching. The first
                            // redraw shows the chosen answer disabled, then the second replaces it
                            // with the next question. For a 2-item list answered at index 1, the
                            // second call returns early, so question 1 stays on screen as
                            // answered.
                            override fun onReceiveResponse(errno: String?, response: BaseNetResponse?) {
                                item.answerIsChosen = 1
                                questionData.questionAnswerStatus = 1
                                refreshQuestionEvaluateView(false, questionnaireList, index)
                                refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                            }

                            // The model is left as it was, so the choices stay enabled and can be
                            // tapped again.
                            override fun onReceiveError(errno: String?, response: BaseNetResponse?) {
                                SdkLogger.getInstance().warn("fail to upload feedback question data")
                            }
                        })
                }
                mContentContainer.addView(view)
            }
        }
    }

    /**
     * Hides the link when the hint text is empty or there is no satisfaction data. Otherwise a
     * click opens the feedback form when isReplied is 0, or the result dialog when it is 1. Any
     * other value, or an empty title, makes the click do nothing.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        val toJDetailHint = evaluateInfo.feedbackChangeText
        if (StringUtils.isEmpty(toJDetailHint) || feedbackSatisfaction == null) {
            mDetailEntrance.visibility = GONE
        } else {
            mDetailEntrance.visibility = VISIBLE
            mDetailEntrance.text = toJDetailHint
            mDetailEntrance.setOnClickListener {
                if (FastClickUtils.isFastClick()) return@setOnClickListener

                if (!StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                    if (feedbackSatisfaction?.isReplied == 0) {
                        val subFragment = EvaluateFeedbackFragment()
                        val extra = Bundle()
                        // The order id goes in under the same key that showEvaluateDialog uses.
                        extra.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                        extra.putString("order_id", mOid)

                        subFragment.arguments = extra
                        // After the form is submitted, the data is reloaded so the rating row
                        // shows the new state.
                        subFragment.setSubCommitListener(object : SubCommitListener {
                            override fun onSubmitCommit() {
                                refreshEvaluateData()
                            }
                        })
                        FragmentDialogHelper.getInstance().show(mActivity!!.supportFragmentManager, subFragment, 0)

                    } else if (feedbackSatisfaction?.isReplied == 1) {
                        // The first entry is the fallback. The loop then takes the first entry
                        // whose isChosen equals isReplied, which is 1 on this branch. An empty
                        // collection makes this index throw.
                        var hasContentChecked: ContentEvaluate = feedbackSatisfaction!!.contentEvaluateCollection[0]
                        for (content in feedbackSatisfaction!!.contentEvaluateCollection) {
                            if (content.isChosen == feedbackSatisfaction!!.isReplied) {
                                hasContentChecked = content
                                break
                            }
                        }
                        showEvaluateDialog(feedbackSatisfaction!!.isReplied, hasContentChecked)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rating row, showing only entries whose isChosen equals isReplied. Each entry
     * shown also sets the detail link's visibility and listener, so the last entry added decides
     * them.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        for (evaluate in feedbackSatisfaction.contentEvaluateCollection) {
            // Null entries are skipped here, while a null answer in refreshQuestionEvaluateView
            // ends the loop.
            if (evaluate == null) {
                continue
            }
            // 当不匹配时符合评价状态跳过
            if (evaluate.isChosen != feedbackSatisfaction.isReplied) {
                continue
            }

            val view = EvaluateContentView(mContentContainer.context)
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            view.layoutParams = layoutParams

            view.setIcon(evaluate.stateEvaluate, evaluate.iconUnchoseUrl)

            // Not yet rated: each icon shows its text in the neutral color and opens the result
            // dialog with isReplied 0 when tapped.
            if (feedbackSatisfaction.isReplied == 0) {

                // 未评价
                view.setDescription(evaluate.iconText)
                view.setTextColor(R.color.color_333333)

                // Ignores taps that come too quickly after a previous one, so the dialog is not
                // opened twice.
                view.setOnClickListener {
                    if (FastClickUtils.isFastClick()) return@setOnClickListener

                    showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                    EvaluateTracker.trackEvaluateClick(evaluate.stateEvaluate)
                }

                mDetailEntrance.visibility = GONE

            } else {

                // 已评价
                view.setDescription(evaluate.explainText)
                // State 3 gets one accent color and every other state gets the other.
                if (evaluate.stateEvaluate == 3) {
                    view.setTextColor(R.color.color_FA6528)
                } else {
                    view.setTextColor(R.color.color_FE2D21)
                }

                mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                // This replaces any listener that refreshEvaluateDetailEntrance set, so after a
                // rated redraw the link always opens this entry's result.
                mDetailEntrance.setOnClickListener {
                    if (FastClickUtils.isFastClick()) return@setOnClickListener

                    showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                    ToastHelper.showToast(
                        mActivity!!.resources.getString(R.string.hh_main_review_evaluate_detail)
                    )
                }
                mDetailEntrance.visibility = VISIBLE
            }
            mContentContainer.addView(view)
        }
    }

    /**
     * Returns before showing the loading indicator when there is no order id. Both callbacks hide
     * the indicator.
     */
    fun refreshEvaluateData() {
        if (StringUtils.isEmpty(mOid)) {
            return
        }
        LoadingHelper.getInstance().showLoading(mActivity)
        // The two flags come from mScene as described at its field.
        TripDetailRequest().requestTripDetail(mOid!!, mTravelId,
                mScene != 1, mScene == 3,
                object : NetRequestCallback<NTripDetailResponse> {
                    override fun onReceiveResponse(errno: String?, response: NTripDetailResponse?) {
                        LoadingHelper.getInstance().hideLoading()
                        val evaluateInfo: EvaluateInfo? = response?.data?.evaluateInfo
                        evaluateInfo?.let {
                            // When a questionnaire is present, only the satisfaction data is
                            // stored and nothing is redrawn. Otherwise the rating row is rebuilt.
                            // A null evaluateInfo changes nothing.
                            if (it.feedbackQuestionnaireList != null && it.feedbackQuestionnaireList.isNotEmpty()) {
                                feedbackSatisfaction = it.feedbackSatisfaction
                            } else {
                                refreshEvaluateView(it.feedbackSatisfaction)
                            }
                        }
                    }

                    override fun onReceiveError(errno: String?, response: BaseNetResponse) {
                        LoadingHelper.getInstance().hideLoading()
                    }
                })
    }

    /**
     * The result dialog reads the evaluated state, the chosen entry and the order id from these
     * argument keys.
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        val argument = Bundle()
        argument.putInt("is_evaluated", isEvaluate)
        argument.putSerializable("data_evaluate", content)
        argument.putString("order_id", mOid)
        val resultFragment = EvaluateResultFragment()
        resultFragment.arguments = argument
        // Dismissing the dialog, or after a confirm the submit's answer, reloads the data, so the
        // component reflects what the server now holds.
        resultFragment.setOnDismissListener {
            refreshEvaluateData()
        }
        // This throws if no activity was given to initGlobalData.
        FragmentDialogHelper.getInstance().show(mActivity!!.supportFragmentManager, resultFragment, 0)
    }
}
