/*
 * Picks AutoSize design dimensions, in dp, by screen class: devices whose smallest screen width is
 * at least 600dp get the larger design size, and all others get the smaller one.
 */
package com.robot.aiya.utils

import android.content.Context

import me.jessyan.autosize.AutoSizeConfig

object AutoUtils {

    private fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.smallestScreenWidthDp >= 600)
    }

    fun initAutoSize(context: Context) {
        // The check is inclusive, so a device at exactly 600dp smallest width takes the tablet
        // design size.
        if (isTablet(context)) {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(562)
                .setDesignHeightInDp(1223)
        } else {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(402)
                .setDesignHeightInDp(874)
        }
    }
}
