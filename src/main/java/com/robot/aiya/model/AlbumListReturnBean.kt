/*
 * Wraps a mutable list of album items, which holders can change in place.
 */
package com.robot.aiya.model

data class AlbumListReturnBean(
    val albumList: MutableList<AlbumItemBean>
)
