/*
 * Runs an emotion screen with a four-column grid of emotions, a history list, a robot online label
 * and a refresh button. The view model is fetched in onCreate, so every later hook can use it.
 * initView builds the adapters and sends taps to the view model, initData asks it to load, and
 * initObserver copies its flows into the adapters and views. Two flows, robot status and loading,
 * both set whether the refresh button is enabled, so the one that emitted last decides it.
 */
package com.robot.aiya.ui.emotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.FragmentEmotionBinding
import com.robot.aiya.ui.emotion.adapter.EmotionAdapter
import com.robot.aiya.ui.emotion.adapter.EmotionHistoryAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmotionFragment : Hilt_EmotionFragment<FragmentEmotionBinding>() {
    /**
     * These adapters are created in initView and used by the collectors, so initObserver must run
     * after initView or these lateinit fields throw.
     */
    private lateinit var emotionAdapter: EmotionAdapter
    private lateinit var historyAdapter: EmotionHistoryAdapter
    private lateinit var viewModel: EmotionViewModel

    @Inject
    lateinit var dataStore: AppDataStore

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmotionBinding {
        return FragmentEmotionBinding.inflate(inflater, container, false)
    }

    override fun onNotLoggedInActionClick() {
        TODO("Not yet implemented")
    }

    override fun onNotBoundActionClick() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        super.initView()
        initEmotionRecyclerView()
        initHistoryRecyclerView()

        // The button's enabled state is then driven by the loading and robotStatus collectors
        // below.
        binding.btnRefresh.setOnClickListener {
            viewModel.refreshEmotion()
        }
    }

    private fun initEmotionRecyclerView() {
        emotionAdapter = EmotionAdapter()
        binding.rvEmotions.apply {
            // Four columns per row. setHasFixedSize tells RecyclerView that item changes never
            // resize the list itself, so it can skip a full relayout.
            layoutManager = GridLayoutManager(context, 4)
            adapter = emotionAdapter
            setHasFixedSize(true)
        }

        emotionAdapter.setOnEmotionClickListener { emotionItem ->
            viewModel.selectEmotion(emotionItem.id)
        }
    }

    private fun initHistoryRecyclerView() {
        historyAdapter = EmotionHistoryAdapter()
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Starts the first load; results arrive only through the flows collected in initObserver.
        viewModel.loadEmotionData()
    }

    override fun initObserver() {
        super.initObserver()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                }
            }
        }
        // These collectors run in the view lifecycle scope without repeatOnLifecycle, so they keep
        // running while the fragment is stopped and stop only when its view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emotionItems.collect { emotions ->
                emotionAdapter.submitData(emotions)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The empty-history label is set on each emission: an empty list shows it and a
            // non-empty list hides it.
            viewModel.historyItems.collect { history ->
                historyAdapter.submitData(history)

                // 更新空状态视图的显示状态
                binding.tvNoHistory.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentEmotion.collect { emotion ->

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An offline status disables refresh, but a later loading emission of false can enable
            // it again.
            viewModel.robotStatus.collect { isOnline ->
                updateRobotStatusUI(isOnline)
                emotionAdapter.setRobotStatus(isOnline)

                // 如果机器人离线，禁用刷新按钮
                binding.btnRefresh.isEnabled = isOnline
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { isLoading ->
                binding.btnRefresh.isEnabled = !isLoading
            }
        }
    }

    /**
     * 更新机器人在线状态UI
     */
    private fun updateRobotStatusUI(isOnline: Boolean) {
        // Shows 在线 when online and 离线 otherwise.
        binding.tvRobotStatus.text = if (isOnline) "在线" else "离线"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        val factory = ViewModelProvider(this).get(EmotionViewModel::class.java)
        viewModel = factory
    }
}
