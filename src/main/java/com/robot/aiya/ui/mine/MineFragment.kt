/*
 * Shows the "mine" profile tab: an account header, a growth-value banner and a menu of options
 * that open other activities. Header content comes from two sources, the account state in the
 * injected AppDataStore and the user info in MineViewModel, and updateUserInfo redraws it from
 * whatever both hold at that moment. A third flow, the digital-cycle basic info, sets
 * hasDigitalCycleInfo, and updateHeaderVisibility combines that flag with the login state to swap
 * the banner and a spacer. Some menu entries are gated by checkLoginStatus and send a logged-out
 * user to the login screen after a toast.
 */
package com.robot.aiya.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.robot.aiya.R
import com.robot.aiya.base.BaseFragment
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.data.state.UserState
import com.robot.aiya.databinding.FragmentMineBinding
import com.robot.aiya.ui.digitalcycle.DigitalCycleListActivity
import com.robot.aiya.ui.feedback.FeedbackActivity
import com.robot.aiya.ui.login.LoginActivity
import com.robot.aiya.ui.points.PointsActivity
import com.robot.aiya.ui.system.SystemActivity
import com.robot.aiya.ui.userinfo.UserInfoActivity
import com.robot.aiya.ui.webview.WebViewActivity
import com.robot.aiya.utils.GlideUtils
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Assigned in onCreate, so anything touching it (initData, the observers, updateUserInfo) must
     * run after onCreate or it throws.
     */
    private lateinit var viewModel: MineViewModel

    /**
     * True only while the latest digital-cycle info has both nickName and totalPoints non-null.
     * updateHeaderVisibility reads it.
     */
    private var hasDigitalCycleInfo = false

    override fun onNotLoggedInActionClick() {}


    override fun onNotBoundActionClick() {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // 设置点击事件
        setupClickListeners()

        // 更新用户信息显示
        updateUserInfo()
    }

    /**
     * Works only because onCreate has already assigned viewModel.
     */
    override fun initData() {
        super.initData()
        viewModel.loadUserInfo()
    }

    override fun initObserver() {
        super.initObserver()

        // 监听用户信息变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from scratch
            // on the next start, so each return to the tab re-runs every collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs the three collectors side by side. All three are cancelled together when
                // repeatOnLifecycle leaves STARTED.
                coroutineScope {
                    launch {
                        dataStore.userState.collect {
                            // The emitted value is ignored. updateUserInfo re-reads the current
                            // state from both sources itself.
                            updateUserInfo()
                        }
                    }
                    launch {
                        viewModel.userInfo.collect {
                            updateUserInfo()
                        }
                    }
                    launch {
                        viewModel.digitalCycleBasicInfo.collect {
                            // rlUserInfo visibility is decided by updateHeaderVisibility from both
                            // the login state and this info. A totalPoints of 120
                            // shows "目前成长值 120".
                            hasDigitalCycleInfo = it?.nickName != null && it?.totalPoints != null
                            // When the flag is false the title labels keep their old text. They
                            // are hidden anyway because updateHeaderVisibility then hides
                            // rlUserInfo.
                            if (hasDigitalCycleInfo) {
                                binding.tvNameTitle.text = it?.nickName
                                binding.tvName.text = "目前成长值 ${it?.totalPoints}"
                            }
                            updateHeaderVisibility()
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the nickname and avatar from a snapshot of the login state and the current user
     * info. The cached user info supplies only the avatar, while the nickname always comes from
     * the login state. Also called from initView, before any flow has emitted.
     */
    private fun updateUserInfo() {
        val userState = dataStore.getUserState()
        val currentUserInfo = viewModel.userInfo.value
        
        when {
            // 有用户状态和用户信息
            userState is UserState.LoggedIn && currentUserInfo != null -> {
                binding.tvNickname.text = userState.accountNickname
                GlideUtils.loadSmartCircleImage(
                    requireContext(),
                    currentUserInfo.userAvatar,
                    binding.ivAvatar
                )
                updateHeaderVisibility()
            }
            // 有用户状态但没有用户信息，自动调用接口
            userState is UserState.LoggedIn && currentUserInfo == null -> {
                binding.tvNickname.text = userState.accountNickname
                GlideUtils.loadResourceImage(
                    requireContext(),
                    R.mipmap.icon_logo,
                    binding.ivAvatar
                )
                viewModel.loadUserInfo()
                updateHeaderVisibility()
            }
            // 未登录状态
            else -> {
                binding.tvNickname.text = "未登录"
                GlideUtils.loadResourceImage(
                    requireContext(),
                    R.mipmap.icon_logo,
                    binding.ivAvatar
                )
                updateHeaderVisibility()
            }
        }
    }

    /**
     * Shows the banner only when logged in and info is present, and the spacer takes its place
     * otherwise. Example: logged in with totalPoints null gives rlUserInfo GONE and
     * viewSpaceMineTop VISIBLE.
     */
    private fun updateHeaderVisibility() {
        val show = dataStore.getUserState() is UserState.LoggedIn && hasDigitalCycleInfo
        binding.rlUserInfo.visibility = if (show) View.VISIBLE else View.GONE
        binding.viewSpaceMineTop.visibility = if (show) View.GONE else View.VISIBLE
    }
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes together with its loaded data.
        viewModel = ViewModelProvider(this)[MineViewModel::class.java]
    }

    /**
     * Only llUserInfo, optionMyDevices and ivPersonality require login. The robot, feedback, help
     * and manual entries open for everyone.
     */
    private fun setupClickListeners() {
        // 头像点击 -> 用户信息页面
        binding.llUserInfo.setOnClickListener {
            if (!checkLoginStatus()) {
                navigateToLogin()
                return@setOnClickListener
            }
            showAccountInfo()
        }
        
        // 添加机器人 -> System
        binding.optionAddRobot.setOnClickListener {
            ReadyGo.openActivity(requireContext(), SystemActivity::class.java)
        }
        
        // 数字分身 -> DigitalCycleList
        binding.optionMyDevices.setOnClickListener {
            if (!checkLoginStatus()) {
                navigateToLogin()
                return@setOnClickListener
            }
            ReadyGo.openActivity(requireContext(), DigitalCycleListActivity::class.java)
        }
        
        // 意见反馈
        binding.optionFeedback.setOnClickListener {
            ReadyGo.openActivity(requireContext(), FeedbackActivity::class.java)
        }
        
        // 帮助中心
        binding.optionHelpCenter.setOnClickListener {
            navigateToPrivacyCenter("extra_help")
        }
        
        // 心灵 -> 积分页面
        binding.ivPersonality.setOnClickListener {
            if (!checkLoginStatus()) {
                navigateToLogin()
                return@setOnClickListener
            }
            ReadyGo.openActivity(requireContext(), PointsActivity::class.java)
        }
        
        // 秘境手册 -> WebViewActivity
        binding.optionSecretManual.setOnClickListener {
            val bundle = Bundle().apply {
                putString(WebViewActivity.EXTRA_TYPE, "secret_manual")
            }
            ReadyGo.openActivity(requireContext(), WebViewActivity::class.java, bundle)
        }
    }

    /**
     * Shows the "please log in" toast first. It then opens LoginActivity only if the fragment is
     * still attached, since context is null when detached.
     */
    private fun navigateToLogin() {
        showToast()
        context?.let {
            ReadyGo.openActivity(it,LoginActivity::class.java)
        }
    }



    /**
     * Checks login again itself. When the check fails it only shows the toast and does not open
     * the login screen.
     */
    private fun showAccountInfo(){

        if (!checkLoginStatus()) {
            showToast()
            return
        }
        ReadyGo.openActivity(requireContext(),UserInfoActivity::class.java)

    }


    private fun showToast(){
        ToastUtils.showShort("请先登录")
    }

    /**
     * WebViewActivity picks its page from the EXTRA_TYPE string. The help center, for example,
     * passes "extra_help".
     */
    private fun navigateToPrivacyCenter(typePrivacy:String){
        val bundle = Bundle().apply {
            putString(WebViewActivity.EXTRA_TYPE, typePrivacy)
        }
        ReadyGo.openActivity(requireContext(), WebViewActivity::class.java, bundle)
    }


    /**
     * Uses isUserLoggedIn, while the header display uses getUserState is UserState.LoggedIn. Menu
     * gating and header drawing therefore depend on two separate AppDataStore calls.
     */
    private fun checkLoginStatus():Boolean{
        return dataStore.isUserLoggedIn()
    }
}
