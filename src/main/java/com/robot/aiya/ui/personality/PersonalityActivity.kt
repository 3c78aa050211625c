/*
 * Shows one personality profile screen. It reads the digital cycle id from AppDataStore and asks
 * the view model to load that profile. It then observes three view-model flows: data, error
 * message and loading state. Each non-null data emission sets the headline name, image and
 * description, and passes the same detail list to three views: the vertical progress bars, the
 * pentagon chart and the horizontal detail cards. Error messages are shown as toasts, and the
 * loading flag shows or hides the loading UI.
 */
package com.robot.aiya.ui.personality

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.R
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityPersonalityBinding
import com.robot.aiya.dialog.PersonalityPopup
import com.robot.aiya.model.PersonalityDetailBean
import com.robot.aiya.ui.personality.view.PersonalityPentagonView
import com.robot.aiya.utils.StateFlowExtensions
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PersonalityActivity : Hilt_PersonalityActivity<ActivityPersonalityBinding>() {

    /**
     * Injected by Hilt and read only in initView to get the cycle id that the screen loads.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    private val viewModel: PersonalityViewModel by viewModels()
    /**
     * Assigned in initView and filled in initObserver, so it must be set before the data flow
     * emits a non-null value.
     */
    private lateinit var detailAdapter: PersonalityDetailAdapter
    /**
     * Created in code rather than inflated from the layout; the data observer writes to it, so the
     * same ordering rule as the adapter applies.
     */
    private lateinit var pentagonView: PersonalityPentagonView

    override fun inflateBinding(inflater: LayoutInflater): ActivityPersonalityBinding {
        return ActivityPersonalityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Passes the view model and activity into the layout's data-binding variables; the
            // lifecycle owner lets bound expressions follow this screen's lifecycle.
            viewModel = this@PersonalityActivity.viewModel
            activity = this@PersonalityActivity
            lifecycleOwner = this@PersonalityActivity
        }

        // 从AppDataStore获取digitalCycleId
        val digitalCycleId = appDataStore.getDigitalCycleId()
        // A null or empty id shows a toast and closes the screen; the return skips loading and all
        // view setup below.
        if (digitalCycleId.isNullOrEmpty()) {
            ToastUtils.showShort("未获取到数字周期ID")
            finish()
            return
        }

        // 加载人格数据
        viewModel.loadPersonality(digitalCycleId)

        // 初始化Adapter
        detailAdapter = PersonalityDetailAdapter()

        // 设置RecyclerView
        binding.rvPersonalityDetail.apply {
            // Horizontal and not reversed, so the detail cards scroll sideways from left to right.
            layoutManager = LinearLayoutManager(this@PersonalityActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = detailAdapter
        }

        // 五边形雷达图：点击维度图标弹出该维度的说明
        val personalityPopup = PersonalityPopup(this)
        pentagonView = PersonalityPentagonView(this)
        pentagonView.setOnDimensionClickListener(object : PersonalityPentagonView.OnDimensionClickListener {
            override fun onDimensionClick(personalityDetail: PersonalityDetailBean) {
                personalityPopup.showPopup(personalityDetail)
            }
        })
        // The height is the screen width in pixels, so the chart area is about square when the
        // container spans the full screen width.
        binding.llDescAndProgress.addView(pentagonView, ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels)

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        // 观察人格数据状态
        StateFlowExtensions.observeStateFlow(this, viewModel.personalityData) { data ->
            data?.let {
                // 根据图片编号获取人格名称和图标
                val personalityName = PersonalityResourceMapper.getPersonalityName(it.personalityImgNumber)
                // The name and image both come from the same image number, so they always match
                // each other.
                val imageRes = PersonalityResourceMapper.getPersonalityImageRes(it.personalityImgNumber)

                // 更新人格名称和图标
                binding.tvPersonality.text = personalityName
                // 根据文字长度动态调整字体大小
                adjustPersonalityTextSize(personalityName)
                binding.ivPersonalityImage.setImageResource(imageRes)
                
                // 人格特征名称
                binding.tvPersonalityName.text = it.personalityImgName
                
                // 人格描述
                binding.tvPersonalityDesc.text = it.personalityDesc
                
                // 更新进度条 - 根据实际数据动态设置
                updateProgressViews(it.personalityDetailList)
                // The same list drives the bars, the chart and the cards, so all three show the
                // same dimensions in the same order.
                pentagonView.setPersonalityData(it.personalityDetailList)
                
                // 更新详细特征列表
                detailAdapter.submitData(it.personalityDetailList)
            }
        }

        // 观察错误信息
        StateFlowExtensions.observeStateFlow(this, viewModel.errorMessage) { message ->
            message?.let {
                // A null message means there is no error; each non-null value is toasted.
                ToastUtils.showShort(it)
            }
        }

        // 观察加载状态
        StateFlowExtensions.observeStateFlow(this, viewModel.loadingState) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }
    
    /**
     * 根据文字长度动态调整字体大小
     */
    private fun adjustPersonalityTextSize(text: String) {
        // The limits are inclusive and count UTF-16 chars: 10 chars gives 60sp, 12 gives 55sp, 18
        // gives 50sp and 21 gives 45sp.
        val textSize = when {
            text.length <= 10 -> 60f  // 短文字用大字体
            text.length <= 15 -> 55f  // 中等长度
            text.length <= 20 -> 50f  // 较长文字
            else -> 45f               // 超长文字用小字体
        }
        // SP units, so the size also scales with the user's system font setting.
        binding.tvPersonality.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
    
    /**
     * 更新进度条view
     */
    private fun updateProgressViews(data: List<PersonalityDetailBean>) {
        val container = binding.progressContainer
        // Old bars are removed first, so each emission rebuilds the bars instead of adding to
        // them; an empty list leaves the container empty.
        container.removeAllViews()
        
        if (data.isEmpty()) return
        
        val inflater = LayoutInflater.from(this)
        
        data.forEach { item ->
            val progressView = inflater.inflate(R.layout.personality_progress_item, container, false)
            
            val tvName = progressView.findViewById<TextView>(R.id.tv_progress_name)
            val viewProgressFill = progressView.findViewById<View>(R.id.view_progress_fill)
            val flProgressContainer = progressView.findViewById<FrameLayout>(R.id.fl_progress_container)
            
            // 设置进度名称
            tvName.text = item.personalityName
            
            // 计算进度比例（基于scoreFloat）
            val progress = item.getScoreFloat().coerceIn(0f, 1f)
            
            // 使用post确保在布局完成后设置高度
            flProgressContainer.post {
                // The posted block runs after layout, when the track height is known. For example,
                // a 300px track and a score of 0.4 give a 120px fill. If the height is still 0, a
                // 100dp fallback is scaled instead.
                val containerHeight = flProgressContainer.height
                val progressHeight = if (containerHeight > 0) {
                    (containerHeight * progress).toInt()
                } else {
                    // 如果还没有高度，使用默认高度计算
                    val defaultHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics
                    ).toInt() // 100dp
                    (defaultHeight * progress).toInt()
                }
                
                // Only the fill's height changes; requestLayout makes the new height take effect.
                val progressParams = viewProgressFill.layoutParams
                progressParams.height = progressHeight
                viewProgressFill.requestLayout()
            }
            
            // The row is attached after its post is queued; the fill height is set later on the
            // main thread.
            container.addView(progressView)
        }
    }
}
