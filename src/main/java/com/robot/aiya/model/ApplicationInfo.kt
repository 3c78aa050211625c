/*
 * Holds an application's version string together with its elf_sha256 string.
 */
package com.robot.aiya.model

data class ApplicationInfo(
    val version: String,
    val elf_sha256: String
)
