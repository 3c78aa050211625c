/*
 * Hosts four fragment pages in a ViewPager2 with swiping turned off, so pages change only when a
 * fragment calls navigateToPage. Position 4 leaves for MainActivity instead. After initView, a
 * stored flag decides whether the privacy popup is shown. Agreeing saves the flag and starts
 * looping background music, and disagreeing closes the activity. The music lives in the shared
 * BackgroundMusicManager, which the public wrappers expose to fragments; onResume restarts it and
 * onDestroy releases it.
 */
package com.robot.aiya.ui.navigation

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.robot.aiya.base.BaseActivity
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityNavigationContainerBinding
import com.robot.aiya.dialog.PrivacyPopup
import com.robot.aiya.network.UrlManager
import com.robot.aiya.ui.main.MainActivity
import com.robot.aiya.ui.navigation.fragment.DashboardFragment
import com.robot.aiya.ui.navigation.fragment.NotificationsFragment
import com.robot.aiya.ui.navigation.fragment.ProfileFragment
import com.robot.aiya.ui.navigation.fragment.TasksFragment
import com.robot.aiya.utils.Logger
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.music.BackgroundMusicManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NavigationContainerActivity : Hilt_NavigationContainerActivity<ActivityNavigationContainerBinding>() {

    /**
     * Injected by Hilt and read only after initView has posted, so it is set by the time
     * initPrivacyPopup runs.
     */
    @Inject
    lateinit var dataStore: AppDataStore

    private lateinit var pagerAdapter: NavigationPagerAdapter

    private var privacyPopup: PrivacyPopup? = null

    // 背景音乐URL
    private val backgroundMusicUrl = UrlManager().guideMusicUrl

    override fun inflateBinding(inflater: LayoutInflater): ActivityNavigationContainerBinding {
        return ActivityNavigationContainerBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        initViewPager()

        // 延迟检查隐私政策
        binding.root.post {
            initPrivacyPopup()
        }
    }

    /**
     * 初始化隐私政策弹窗的逻辑
     */
    private fun initPrivacyPopup() {
        // 创建隐私弹窗
        privacyPopup = PrivacyPopup(this).apply {
            setOnPrivacyResultListener(object : PrivacyPopup.OnPrivacyResultListener {
                override fun onAgree() {
                    // 用户同意隐私政策后
                    dataStore.setIsFirstEnter(true)
                    // 初始化并播放背景音乐
                    initBackgroundMusic()
                }

                override fun onDisagree() {
                    // 用户拒绝隐私政策，关闭页面
                    finish()
                }
            })
        }

        // 如果是第一次进入，显示隐私政策弹窗
        if (!dataStore.getIsFirstEnter()) {
            // The popup appears only while the stored flag is false. Agreeing sets it to true, so
            // later launches skip the popup and go straight to the music.
            try {
                privacyPopup?.showPopup()
            } catch (e: Exception) {
                // On failure the flag is not saved, so the popup is tried again on the next
                // launch, but music still starts now.
                Logger.e("NavigationContainerActivity", "显示隐私弹窗失败: ${e.message}")
                // 即使弹窗失败，也尝试初始化背景音乐
                initBackgroundMusic()
            }
        } else {
            // 非首次进入，直接播放背景音乐
            initBackgroundMusic()
        }
    }

    private fun initViewPager() {
        // List order fixes the page indices: 0 Dashboard, 1 Tasks, 2 Notifications, 3 Profile. The
        // fragments use these numbers.
        val fragments = mutableListOf<Fragment>(
            DashboardFragment(),
            TasksFragment(),
            NotificationsFragment(),
            ProfileFragment()
        )

        pagerAdapter = NavigationPagerAdapter(this, fragments)
        binding.viewPager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = false // 禁用滑动切换
            // Keeps one neighbouring page on each side of the current page alive.
            offscreenPageLimit = 1
        }
    }

    /**
     * 初始化并设置背景音乐
     */
    private fun initBackgroundMusic() {
        // Errors from the manager are logged and swallowed, so a bad URL or player failure never
        // closes the screen.
        try {
            // 使用BackgroundMusicManager初始化音乐
            // 参数：上下文、音乐URL、是否自动播放、是否循环、初始音量
            BackgroundMusicManager.initialize(
                context = this,
                musicUrl = backgroundMusicUrl,
                autoPlay = true,
                loop = true,
                volume = 0.7f
            )
        } catch (e: Exception) {
            Logger.e("NavigationContainerActivity", "背景音乐初始化失败: ${e.message}")
        }
    }

    fun navigateToPage(position: Int) {
        // There is no page 4. It opens MainActivity and finishes, and because itemCount is 4 the
        // range check below then ignores it.
        if (position == 4){
            ReadyGo.openActivity(this, MainActivity::class.java)
            finish()
        }

        // Out-of-range positions are ignored without error. Passing true animates the scroll.
        if (position in 0 until pagerAdapter.itemCount) {
            binding.viewPager.setCurrentItem(position, true)
        }
    }

    fun getCurrentPage(): Int = binding.viewPager.currentItem

    // ========== 背景音乐控制方法 ==========

    /**
     * 暂停背景音乐
     */
    fun pauseBackgroundMusic() {
        BackgroundMusicManager.pause()
    }

    /**
     * 恢复背景音乐
     */
    fun resumeBackgroundMusic() {
        BackgroundMusicManager.play()
    }

    /**
     * 切换背景音乐播放状态（播放/暂停）
     * @return 切换后的播放状态，true表示开始播放，false表示暂停
     */
    fun toggleBackgroundMusic(): Boolean {
        return BackgroundMusicManager.togglePlay()
    }

    /**
     * 设置背景音乐音量
     * @param volume 音量值
     * @return 是否设置成功
     */
    fun setBackgroundMusicVolume(volume: Float): Boolean {
        return BackgroundMusicManager.setVolume(volume)
    }

    /**
     * 检查背景音乐是否正在播放
     */
    fun isBackgroundMusicPlaying(): Boolean {
        return BackgroundMusicManager.isPlaying()
    }

    // ========================================

    override fun onResume() {
        // Restarts music whenever the activity returns and the manager reports it is not playing.
        // That includes returning from the web page that ProfileFragment opens after pausing it.
        super.onResume()

        // 恢复背景音乐（如果之前暂停过）
        if (!BackgroundMusicManager.isPlaying()) {
            resumeBackgroundMusic()

        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the shared player first, then detaches the adapter and dismisses the popup,
        // ignoring any dismiss error.
        super.onDestroy()
        // 释放音乐资源
        BackgroundMusicManager.release()


        // 清理ViewPager2适配器
        binding.viewPager.adapter = null
        // 安全地dismiss popup
        privacyPopup?.let {
            try {
                it.dismissPopup()
            } catch (e: Exception) {
                // 忽略错误
            }
        }
    }
}
