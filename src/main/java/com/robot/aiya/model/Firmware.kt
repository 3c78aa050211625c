/*
 * Pairs a firmware version string with a URL in one immutable value object.
 */
package com.robot.aiya.model

data class Firmware(val version: String, val url: String)
