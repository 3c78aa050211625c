/*
 * Adds a page-state switcher to a ViewBinding fragment. onCreateView inflates the binding and
 * picks a stateContainer from its root. showState then hides every ordinary child of that
 * container and shows either those children again or one placeholder view for not-logged-in,
 * not-bound or loading. Placeholders are built on first use, added once and reused by toggling
 * visibility. The init hooks run in onViewCreated, after the container exists, so they may call
 * showState. onDestroyView clears the flag and drops the container and placeholder references, so
 * the next view gets fresh ones.
 */
package com.robot.aiya.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.robot.aiya.R

/**
 * BaseFragment
 * 说明：
 * 1. 泛型 VB: 继承 ViewBinding
 * 2. 封装了 ViewBinding 初始化
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set
    /**
     * True from onCreateView until onDestroyView; checkViewCreated also requires Fragment.view,
     * which is still null while onCreateView runs, so showState does nothing there.
     */
    private var isViewCreated = false

    // 状态View
    private var notLoggedInView: View? = null
    private var notBoundView: View? = null
    private var loadingView: View? = null
    /**
     * Parent that receives placeholders and whose other children count as content; when it is
     * null, placeholders are built but never attached.
     */
    private var stateContainer: ViewGroup? = null

    // 当前状态
    protected var currentState: PageState = PageState.Content
        /**
         * Changed only by showState once the view exists; onDestroyView leaves it untouched.
         */
        private set

    /**
     * 实例化 ViewBinding
     */
    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * 未登录状态的操作点击回调（子类实现）
     */
    protected abstract fun onNotLoggedInActionClick()

    /**
     * 未绑定状态的操作点击回调（子类实现）
     */
    protected abstract fun onNotBoundActionClick()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        isViewCreated = true

        // 初始化状态容器
        initStateContainer()

        return binding.root
    }

    /**
     * 初始化状态容器
     * 查找包含所有内容的根布局，当作状态容器
     * 支持 ScrollView：状态视图加到 ScrollView 内部的子容器中
     */
    protected open fun initStateContainer() {
        binding.root?.let { root ->
            stateContainer = when {
                // A ScrollView holds a single child, so placeholders go into that child, and a
                // first child that is not a ViewGroup makes the cast yield null. An empty
                // ScrollView gets a MATCH_PARENT LinearLayout that becomes the container.
                root is ScrollView -> {
                    if (root.childCount > 0) {
                        root.getChildAt(0) as? ViewGroup
                    } else {
                        // ScrollView 暂时没有子 View 的状态下，创建一个占满的容器
                        LinearLayout(requireContext()).apply {
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        }.also(root::addView)
                    }
                }
                // A plain ViewGroup root is its own container; any other root falls back to its
                // parent, or to null when neither is a ViewGroup.
                root is ViewGroup -> root
                else -> {
                    (root.parent as? ViewGroup) ?: binding.root as? ViewGroup
                }
            }
        }
    }

    /**
     * 检查视图是否已创建
     */
    protected fun checkViewCreated(): Boolean {
        if (!isViewCreated) return false
        return view != null
    }

    /**
     * 切换页面状态
     */
    protected fun showState(state: PageState) {
        if (!checkViewCreated()) return

        // Recorded before any view work, so isLoggedIn and isBound follow it even when the
        // container is null.
        currentState = state

        // 隐藏所有状态视图
        hideAllStateViews()

        // 隐藏内容容器中的原始内容
        hideContentViews()

        // Example: with container children [title, list], showLoading hides title and list and
        // shows the loading view; showContent then hides the loading view and sets title and list
        // VISIBLE.
        when (state) {
            PageState.Content -> {
                showContentViews()
            }

            PageState.NotLoggedIn -> {
                showNotLoggedInView()
            }

            PageState.NotBound -> {
                showNotBoundView()
            }

            PageState.Loading -> {
                showLoadingView()
            }
        }
    }

    /**
     * 隐藏内容视图
     */
    private fun hideContentViews() {
        stateContainer?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                // Placeholders are excluded by reference, so every other child counts as content.
                if (child != notLoggedInView && child != notBoundView && child != loadingView) {
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示内容视图
     */
    private fun showContentViews() {
        stateContainer?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child != notLoggedInView && child != notBoundView && child != loadingView) {
                    // Each non-placeholder child becomes VISIBLE, including one a subclass had set
                    // GONE itself.
                    child.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 显示未登录状态视图
     */
    private fun showNotLoggedInView() {
        // Built and added only on first use, with later calls just toggling visibility; the other
        // two placeholders follow the same pattern.
        if (notLoggedInView == null) {
            notLoggedInView = createNotLoggedInView()
            stateContainer?.addView(notLoggedInView)
        }
        notLoggedInView?.visibility = View.VISIBLE
    }

    /**
     * 显示未绑定状态视图
     */
    private fun showNotBoundView() {
        if (notBoundView == null) {
            notBoundView = createNotBoundView()
            stateContainer?.addView(notBoundView)
        }
        notBoundView?.visibility = View.VISIBLE
    }

    /**
     * 显示加载状态视图
     */
    private fun showLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView()
            stateContainer?.addView(loadingView)
        }
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * 隐藏所有状态视图
     */
    private fun hideAllStateViews() {
        notLoggedInView?.visibility = View.GONE
        notBoundView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    /**
     * 创建未登录状态视图
     */
    protected open fun createNotLoggedInView(): View {
        // Inflating against stateContainer without attaching gives the view layout params of the
        // container's type; showNotLoggedInView does the adding.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_state_not_logged_in, stateContainer, false)

        // With ?., a layout lacking btn_action simply gets no listener.
        view.findViewById<View>(R.id.btn_action)?.setOnClickListener {
            onNotLoggedInActionClick()
        }
        return view
    }

    /**
     * 创建未绑定状态视图
     */
    protected open fun createNotBoundView(): View {
        // The layout params from inflation are replaced below with plain MATCH_PARENT ones, so
        // this placeholder fills the container.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_state_not_bound, stateContainer, false)

        // 确保视图填满整个容器，支持居中
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.requestLayout()

        view.findViewById<View>(R.id.btn_action)?.setOnClickListener {
            onNotBoundActionClick()
        }
        return view
    }

    /**
     * 创建加载状态视图
     */
    protected open fun createLoadingView(): View {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_state_loading, stateContainer, false)
    }

    /**
     * 显示内容
     */
    protected fun showContent() = showState(PageState.Content)

    /**
     * 显示加载状态
     */
    protected fun showLoading() = showState(PageState.Loading)

    /**
     * 显示未登录状态
     */
    protected fun showNotLoggedIn() = showState(PageState.NotLoggedIn)

    /**
     * 显示未绑定状态
     */
    protected fun showNotBound() = showState(PageState.NotBound)

    /**
     * 获取当前页面状态
     */
    protected fun getCurrentPageState(): PageState = currentState

    /**
     * 检查当前是否已登录
     */
    protected val isLoggedIn: Boolean
        get() = currentState != PageState.NotLoggedIn

    /**
     * 检查当前是否已绑定
     */
    val isBound: Boolean
        get() = currentState != PageState.NotLoggedIn && currentState != PageState.NotBound

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists by now, so hooks may call showState.
        initView()
        initData()
        initObserver()
        initListener()
    }

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun initListener() {}

    protected open fun initObserver() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first so showState calls arriving after this return early.
        isViewCreated = false

        // 清理状态视图引用
        notLoggedInView?.setOnClickListener(null)
        notBoundView?.setOnClickListener(null)
        notLoggedInView = null
        notBoundView = null
        loadingView = null
        // The next onCreateView therefore builds a new container and new placeholders inside the
        // new view; currentState is not reset, so the new view shows its layout unchanged until
        // showState is called.
        stateContainer = null
    }
}
