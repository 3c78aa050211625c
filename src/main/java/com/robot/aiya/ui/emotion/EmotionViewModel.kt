/*
 * Holds the state of an emotion screen as StateFlows: a fixed list of eight emotions, a short
 * history of recent selections, the current emotion, a robot-online flag, a loading flag and an
 * error message. Construction fills the emotion list, seeds the history and marks the robot
 * online. selectEmotion and refreshEmotion first check the online flag. They then set loading
 * around an 800 ms delay and report exceptions through errorMsg. A successful selection sets
 * currentEmotion and pushes an entry onto the history, which addToHistory trims to five.
 */
package com.robot.aiya.ui.emotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.robot.aiya.ui.emotion.model.EmotionHistoryItem
import com.robot.aiya.ui.emotion.model.EmotionItem
import com.robot.aiya.utils.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmotionViewModel @Inject constructor() : ViewModel() {
    
    // 表情项列表
    private val _emotionItems = MutableStateFlow<List<EmotionItem>>(emptyList())
    val emotionItems: StateFlow<List<EmotionItem>> = _emotionItems.asStateFlow()
    
    // 历史表情数据
    private val _historyItems = MutableStateFlow<List<EmotionHistoryItem>>(emptyList())
    val historyItems: StateFlow<List<EmotionHistoryItem>> = _historyItems.asStateFlow()
    
    // 当前表情
    private val _currentEmotion = MutableStateFlow<EmotionItem?>(null)
    val currentEmotion: StateFlow<EmotionItem?> = _currentEmotion.asStateFlow()
    
    // 机器人状态
    private val _robotStatus = MutableStateFlow(false)
    val robotStatus: StateFlow<Boolean> = _robotStatus.asStateFlow()
    
    // 加载状态
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    
    // 错误消息
    private val _errorMsg = MutableStateFlow("")
    val errorMsg: StateFlow<String> = _errorMsg.asStateFlow()
    
    init {
        // updateRobotStatus below runs synchronously, so robotStatus is already true when the
        // constructor returns, whatever the launched loading coroutine has reached.
        loadEmotionData()
        updateRobotStatus()
    }
    
    // 加载表情数据
    fun loadEmotionData() {
        viewModelScope.launch {
            _loading.value = true
            try {
                // 基础表情列表
                val emotions = listOf(
                    EmotionItem("normal", "正常", "😊"),
                    EmotionItem("happy", "开心", "😄"),
                    EmotionItem("sad", "难过", "😢"),
                    EmotionItem("angry", "生气", "😠"),
                    EmotionItem("surprised", "惊讶", "😮"),
                    EmotionItem("sleepy", "困倦", "😴"),
                    EmotionItem("confused", "困惑", "😕"),
                    EmotionItem("cool", "酷", "😎")
                )
                _emotionItems.value = emotions
                
                // 加载历史数据
                loadHistoryData()
                
            } catch (e: Exception) {
                _errorMsg.value = "加载表情数据失败: ${e.message}"
            } finally {
                _loading.value = false
            }
        }
    }
    
    // 加载历史数据（模拟数据）
    private fun loadHistoryData() {
        viewModelScope.launch {
            val historyData = listOf(
                EmotionHistoryItem("😊", "正常", "14:30:25"),
                EmotionHistoryItem("😄", "开心", "14:25:10")
            )
            // Seeds an empty history only, so calling loadEmotionData again (a recreated view)
            // keeps the entries added by selectEmotion.
            if (_historyItems.value.isEmpty()) _historyItems.value = historyData
        }
    }
    
    // 选择表情
    fun selectEmotion(emotionId: String) {
        viewModelScope.launch {
            // The offline check comes before loading is set, so a rejected request only writes
            // errorMsg and leaves loading untouched.
            if (!_robotStatus.value) {
                _errorMsg.value = "机器人离线，无法切换表情"
                return@launch
            }
            
            _loading.value = true
            try {
                // 模拟发送表情切换命令
                delay(800)
                
                // 更新当前表情
                val selectedEmotion = _emotionItems.value.find { it.id == emotionId }
                selectedEmotion?.let {
                    _currentEmotion.value = it
                    
                    // 添加到历史记录
                    addToHistory(it)
                }
                
            } catch (e: Exception) {
                _errorMsg.value = "表情切换失败: ${e.message}"
            } finally {
                _loading.value = false
            }
        }
    }
    
    // 刷新表情状态
    fun refreshEmotion() {
        viewModelScope.launch {
            if (!_robotStatus.value) {
                _errorMsg.value = "机器人离线，无法刷新"
                return@launch
            }
            
            _loading.value = true
            try {
                // 模拟刷新操作
                delay(800)
                
                // 更新机器人状态
                updateRobotStatus()
                
            } catch (e: Exception) {
                _errorMsg.value = "刷新失败: ${e.message}"
            } finally {
                _loading.value = false
            }
        }
    }
    
    // 更新机器人状态
    private fun updateRobotStatus() {
        // 模拟机器人在线状态
        _robotStatus.value = true
    }
    
    // 添加到历史记录
    private fun addToHistory(emotion: EmotionItem) {
        // Uses the same hours:minutes:seconds form as the seeded history entries.
        val currentTime = TimeUtils.getCurrentDateTime("HH:mm:ss")
        val historyItem = EmotionHistoryItem(
            emotion.icon,
            emotion.name,
            currentTime
        )
        
        // Works on a copy and then assigns a new list, because StateFlow emits only when the new
        // value differs from the old one. Changing the stored list in place would not notify
        // collectors.
        val currentHistory = _historyItems.value.toMutableList()
        currentHistory.add(0, historyItem) // 添加到列表开头
        
        // 只保留最近5条记录
        if (currentHistory.size > 5) {
            currentHistory.removeAt(currentHistory.size - 1)
        }
        
        _historyItems.value = currentHistory
    }
}
