/*
 * Declares an empty view model with no state or behavior of its own.
 */
package com.robot.aiya.ui.navigation.fragment

import androidx.lifecycle.ViewModel

class TasksViewModel : ViewModel()
