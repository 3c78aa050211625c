/*
 * Lists the user's saved faces and lets them add, edit, rename or delete one, with all data work
 * delegated to FaceListViewModel. Editing opens AddFaceActivity with the face's fields as extras.
 * Deleting first stores the face, then asks for confirmation. Renaming first tells the view model
 * which face is being edited. The list reloads on every resume, and initObserver maps the list,
 * loading and operation-result flows onto the adapter, empty-state views, loading indicator and
 * toasts.
 */
package com.robot.aiya.ui.face

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.robot.aiya.R
import com.robot.aiya.data.AppDataStore
import com.robot.aiya.databinding.ActivityFaceListBinding
import com.robot.aiya.dialog.DeletePopup
import com.robot.aiya.dialog.EditNamePopup
import com.robot.aiya.model.FaceInfo
import com.robot.aiya.network.bean.Result
import com.robot.aiya.ui.face.adapter.FaceListAdapter
import com.robot.aiya.ui.face.add.AddFaceActivity
import com.robot.aiya.utils.ReadyGo
import com.robot.aiya.utils.StateFlowExtensions.observeStateFlow
import com.robot.aiya.utils.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FaceListActivity : Hilt_FaceListActivity<ActivityFaceListBinding>() {

    private val viewModel: FaceListViewModel by viewModels()

    @Inject
    lateinit var dataStore: AppDataStore
    private lateinit var adapter: FaceListAdapter
    private lateinit var editNamePopup: EditNamePopup
    private lateinit var deletePopup: DeletePopup
    /**
     * Holds the face chosen between the delete click and the popup's confirm; the id the popup
     * passes back is not used, this object is.
     */
    private var pendingDeleteFaceInfo: FaceInfo? = null
    /**
     * Lateinit, so it must be assigned in initView before the list observer first fires.
     */
    private lateinit var rlContent: RelativeLayout

    override fun inflateBinding(inflater: LayoutInflater): ActivityFaceListBinding {
        return ActivityFaceListBinding.inflate(inflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Exposes this activity to the layout so its bindings can call onBack and onAddFace.
        binding.activity = this
        
        // 設置提示文字
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        val btnAction = findViewById<Button>(R.id.btn_action)
        rlContent = findViewById(R.id.rl_content)
        tvTip.text = "您还没有添加面容哦"
        btnAction.text = "添加面容"
        btnAction.setOnClickListener {
            onAddFace()
        }
        
        // 初始化編輯名字彈框
        editNamePopup = EditNamePopup(this)
        editNamePopup.setOnNameEditListener(object : EditNamePopup.OnNameEditListener {
            override fun onConfirm(newName: String, newIntroduce: String?, id: String?) {
                // Only the new name and introduction are sent; the face they apply to is the view
                // model's current edit face, set on long press, and the id argument is not used.
                viewModel.modifyFaceInfo(newName, newIntroduce)
            }
        })
        
        // 初始化刪除確認彈框
        deletePopup = DeletePopup(this)
        deletePopup.setOnNameEditListener(object : DeletePopup.OnNameEditListener {
            override fun onConfirm(id: String) {
                pendingDeleteFaceInfo?.let { faceInfo ->
                    viewModel.deleteFaceInfo(faceInfo)
                    // Cleared after sending, so a repeated confirm without a new delete click does
                    // nothing.
                    pendingDeleteFaceInfo = null
                }
            }
        })
        
        // 初始化RecyclerView
        adapter = FaceListAdapter()
        adapter.setOnEditClickListener { faceInfo ->
            val intent = Intent(this@FaceListActivity, AddFaceActivity::class.java).apply {
                // Nullable source name and introduction fall back to empty strings, so both extras
                // are always present as strings.
                putExtra("sourceName", faceInfo.sourceName ?: "")
                putExtra("digitalCycleId", faceInfo.digitalCycleId)
                putExtra("faceId", faceInfo.id)
                putExtra("faceToken", faceInfo.faceToken)
                putExtra("facePath", faceInfo.facePath)
                putExtra("introduce", faceInfo.introduce ?: "")
            }
            startActivity(intent)
        }
        adapter.setOnDeleteClickListener { faceInfo ->
            pendingDeleteFaceInfo = faceInfo
            deletePopup.setCurrentNameAndId(faceInfo.id ?: "")
            deletePopup.showPopup()
        }
        // A long press on a row renames that face in place through the name popup.
        adapter.setOnItemLongClickListener { faceInfo, _ ->
            viewModel.setCurrentEditFaceInfo(faceInfo)
            editNamePopup.setCurrentNameAndId(faceInfo.sourceName, faceInfo.id, faceInfo.introduce)
            editNamePopup.showPopup()
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Reloading here also picks up faces added or changed in AddFaceActivity once that screen
     * finishes and this one resumes.
     */
    override fun onResume() {
        super.onResume()
        // 頁面回來後刷新數據
        viewModel.loadFaceInfoList()
    }

    override fun initObserver() {
        super.initObserver()

        // 監聽數據變化
        observeStateFlow(viewModel.faceInfoList) { faceInfoList ->
            adapter.submitData(faceInfoList)
            binding.isEmpty = faceInfoList.isEmpty()
            // The add button shows only while fewer than five faces exist: with 4 faces it shows,
            // with 5 it hides.
            binding.showAddButton = faceInfoList.size < 5
            // The tip and action-button container is visible only for an empty list, mirroring
            // binding.isEmpty.
            rlContent.visibility = if (faceInfoList.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 監聽加載狀態
        observeStateFlow(viewModel.loadingState) { result ->
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> hideLoading()
                is Result.Error -> hideLoading()
                else -> hideLoading()
            }
        }

        // 監聽操作結果
        observeStateFlow(viewModel.operationResult) { result ->
            when (result) {
                is Result.Success -> {
                    // A success with null data falls back to a generic success message.
                    ToastUtils.showCustomCenter(result.data ?: "操作成功")
                }
                is Result.Error -> {
                    ToastUtils.showCustomCenter(result.message)
                }
                else -> ""
            }
        }

    }

    
    /**
     * 返回按钮点击
     */
    fun onBack() {
        finish()
    }

    /**
     * 添加面容按钮点击
     */
    fun onAddFace() {
        ReadyGo.openActivity(this, AddFaceActivity::class.java)
    }
}
