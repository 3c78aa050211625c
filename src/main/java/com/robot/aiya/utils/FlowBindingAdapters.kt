/*
 * Data-binding adapters that keep a TextView's text in step with a Flow by collecting it in the
 * lifecycle scope of the view's context. A shared weak map holds one collector job per view, so
 * rebinding cancels the previous collector before starting a new one.
 */
package com.robot.aiya.utils

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import java.util.WeakHashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private val flowTextJobs = WeakHashMap<TextView, Job>()

@BindingAdapter("flowText")
fun TextView.setFlowText(flow: Flow<String>?) {
    // Because cancelling comes first, a null flow or a context that is not a LifecycleOwner leaves
    // the view with no collector.
    flowTextJobs.remove(this)?.cancel()
    if (flow == null) return
    val lifecycleOwner = context as? LifecycleOwner ?: return
    flowTextJobs[this] = lifecycleOwner.lifecycleScope.launch {
        flow.collect { text = it }
    }
}

@BindingAdapter("stateFlowText")
fun TextView.setStateFlowText(flow: StateFlow<String>?) {
    flowTextJobs.remove(this)?.cancel()
    if (flow == null) return
    val lifecycleOwner = context as? LifecycleOwner ?: return
    flowTextJobs[this] = lifecycleOwner.lifecycleScope.launch {
        flow.collect { text = it }
    }
}
