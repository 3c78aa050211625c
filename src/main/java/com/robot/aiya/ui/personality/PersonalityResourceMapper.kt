/*
 * Maps a personality number, given as a string, to a display name and to a mipmap image resource
 * ID, and can return both together. Both lookups match the exact strings "1" through "32" without
 * trimming or parsing, so "01" or " 1" fall through to the fallback. The two fallbacks differ: an
 * unmatched number gets the name "Unknown Personality" but the image icon_personality_1.
 * getPersonalityData feeds the same input to both lookups, so the name and image tables must list
 * the same numbers.
 */
package com.robot.aiya.ui.personality

import com.robot.aiya.R

/**
 * 性格资源映射工具类
 * 统一管理性格名称和图片的映射关系
 */
object PersonalityResourceMapper {

    /**
     * 根据性格编号获取性格名称
     */
    fun getPersonalityName(imgNumber: String): String {
        // Exact string match: "7" gives "Alpha Protector", while "33" or "07" gives "Unknown
        // Personality".
        return when (imgNumber) {
            "1" -> "Almighty Leader"
            "2" -> "Sweet Heart"
            "3" -> "Cool Vanguard"
            "4" -> "Fearless Maverick"
            "5" -> "Warm Guardian"
            "6" -> "Joyful Companion"
            "7" -> "Alpha Protector"
            "8" -> "Tsundere Cutie"
            "9" -> "Fretful Caretaker"
            "10" -> "Theatrical Diva"
            "11" -> "Hot-Tempered Vanguard"
            "12" -> "Rebellious Imp"
            "13" -> "Clingy Doggo"
            "14" -> "Cuddle Sprite"
            "15" -> "Tsundere Commander"
            "16" -> "Spiky Hedgehog"
            "17" -> "Tranquil Confidant"
            "18" -> "Zen Wanderer"
            "19" -> "Aloof Scholar"
            "20" -> "Carefree Hermit"
            "21" -> "Silent Guardian"
            "22" -> "Contented Soul"
            "23" -> "Cold Clockwork"
            "24" -> "Icy-Lone Ranger"
            "25" -> "Broken-Winged Angel"
            "26" -> "Tearful Poet"
            "27" -> "Solitary Star"
            "28" -> "Lost Phantom"
            "29" -> "Pouting Pushover"
            "30" -> "Timid Sprite"
            "31" -> "Stubborn Artisan"
            "32" -> "Isolated Soul"
            else -> "Unknown Personality"
        }
    }

    /**
     * 根据性格编号获取图片资源ID
     */
    fun getPersonalityImageRes(imgNumber: String): Int {
        // An unmatched number still returns a real image, the first icon, rather than a
        // placeholder, so callers cannot tell from the image alone that the lookup failed. When
        // adding a number here, add it to the name table as well.
        return when (imgNumber) {
            "1" -> R.mipmap.icon_personality_1
            "2" -> R.mipmap.icon_personality_2
            "3" -> R.mipmap.icon_personality_3
            "4" -> R.mipmap.icon_personality_4
            "5" -> R.mipmap.icon_personality_5
            "6" -> R.mipmap.icon_personality_6
            "7" -> R.mipmap.icon_personality_7
            "8" -> R.mipmap.icon_personality_8
            "9" -> R.mipmap.icon_personality_9
            "10" -> R.mipmap.icon_personality_10
            "11" -> R.mipmap.icon_personality_11
            "12" -> R.mipmap.icon_personality_12
            "13" -> R.mipmap.icon_personality_13
            "14" -> R.mipmap.icon_personality_14
            "15" -> R.mipmap.icon_personality_15
            "16" -> R.mipmap.icon_personality_16
            "17" -> R.mipmap.icon_personality_17
            "18" -> R.mipmap.icon_personality_18
            "19" -> R.mipmap.icon_personality_19
            "20" -> R.mipmap.icon_personality_20
            "21" -> R.mipmap.icon_personality_21
            "22" -> R.mipmap.icon_personality_22
            "23" -> R.mipmap.icon_personality_23
            "24" -> R.mipmap.icon_personality_24
            "25" -> R.mipmap.icon_personality_25
            "26" -> R.mipmap.icon_personality_26
            "27" -> R.mipmap.icon_personality_27
            "28" -> R.mipmap.icon_personality_28
            "29" -> R.mipmap.icon_personality_29
            "30" -> R.mipmap.icon_personality_30
            "31" -> R.mipmap.icon_personality_31
            "32" -> R.mipmap.icon_personality_32
            else -> R.mipmap.icon_personality_1
        }
    }

    /**
     * 同时获取性格名称和图片资源
     */
    fun getPersonalityData(imgNumber: String): Pair<String, Int> {
        // The first value is the name and the second is the resource ID. For example, "40" yields
        // ("Unknown Personality", icon_personality_1).
        return Pair(
            getPersonalityName(imgNumber),
            getPersonalityImageRes(imgNumber)
        )
    }
}
