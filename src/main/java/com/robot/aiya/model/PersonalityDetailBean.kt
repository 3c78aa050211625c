/*
 * Wraps one personality trait that arrives as strings and derives display values from its score.
 * Every derived method re-parses personalityScore through getScoreFloat, so text that is not a
 * number behaves as a score of 0. The trait's wording is looked up separately through the nested
 * enum.
 */
package com.robot.aiya.model

data class PersonalityDetailBean(
    val personalityCode: String,
    val personalityScore: String,
    val personalityName: String,
    val description: String
) {
    /**
     * 获取人格特质分数的浮点数值
     * @return 人格特质分数的Float值，转换失败时返回0.0f
     */
    fun getScoreFloat(): Float {
        // Unparseable text such as "abc" yields 0.0f, which then shows as 50% and level 极低.
        return personalityScore.toFloatOrNull() ?: 0.0f
    }

    /**
     * 获取人格特质分数的百分比表示
     * 将 -1~1 的范围映射到 0~100%
     * @return 百分比表示的整数值
     */
    fun getScorePercentage(): Int {
        val score = getScoreFloat()
        // There is no clamping here: -1 gives 0, 0.5 gives 75 and 1.5 gives 125, and toInt
        // truncates toward zero.
        return ((score + 1) * 50).toInt()
    }

    /**
     * 获取人格特质的等级描述
     * @return 根据分数返回对应的等级描述
     */
    fun getScoreLevel(): String {
        val score = getScoreFloat()
        // Ranges share inclusive endpoints and the first match wins, so 0.8 is 极高 and 0.6 is 较高;
        // scores above 1 or below -1 reach the else branch.
        return when {
            score in 0.8f..1.0f -> "极高"
            score in 0.6f..0.8f -> "较高"
            score in 0.4f..0.6f -> "中等"
            score in 0.2f..0.4f -> "较低"
            score in -1.0f..0.2f -> "极低"
            else -> "未知"
        }
    }

    /**
     * 获取人格特质分数的颜色表示
     * @return 根据分数返回对应的颜色值（十六进制）
     */
    fun getScoreColor(): String {
        val score = getScoreFloat()
        // Uses the same bands in the same order as getScoreLevel, so the colour and the level
        // always agree.
        return when {
            score in 0.8f..1.0f -> "#4CAF50"  // 绿色
            score in 0.6f..0.8f -> "#8BC34A"  // 浅绿色
            score in 0.4f..0.6f -> "#FFC107"  // 黄色
            score in 0.2f..0.4f -> "#FF9800"  // 橙色
            score in -1.0f..0.2f -> "#F44336" // 红色
            else -> "#9E9E9E"                 // 灰色
        }
    }

    /**
     * 获取人格特质的描述
     * 根据personalityCode查找对应枚举的描述文本
     * @return 描述文本，未找到时返回“未知人格特质”
     */
    fun getPersonalityDescription(): String {
        val enumLevel = PersonalityCode.fromCode(this.personalityCode)
        if (enumLevel != null) {
            return enumLevel.desc;
        }
        return "未知人格特质";
    }

    /**
     * 枚举类，定义personalityCode的可能值
     */
    enum class PersonalityCode(val code: String, val desc: String) {
        AGREEABLENESS(code = "AGREEABLENESS", desc = "宜人性"),              //宜人性
        CONSCIENTIOUSNESS(code = "CONSCIENTIOUSNESS", desc = "尽责性");      //尽责性

        companion object {
            /**
             * 根据code字符串获取对应的枚举值
             * @param code 字符串形式的code值
             * @return 对应的枚举值，如果没有找到则返回null
             */
            fun fromCode(code: String): PersonalityCode? {
                // The match is exact and case-sensitive, so a lowercase code returns null.
                return values().find { it.code == code }
            }
        }
    }


    /**
     * 验证分数是否在有效范围内（-1~1）
     * @return 如果分数在有效范围内返回true，否则返回false
     */
    fun isValidScore(): Boolean {
        val score = getScoreFloat()
        return score in -1.0f..1.0f
    }

    /**
     * 获取格式化的显示文本
     * 包含特质名称和百分比分数
     * @return 格式化的显示文本
     */
    fun getDisplayText(): String {
        return "$personalityName: ${getScorePercentage()}%"
    }

    /**
     * 判断是否为积极特质
     * @return 如果分数大于0.5返回true，否则返回false
     */
    fun isPositiveTrait(): Boolean {
        // Exactly 0.5 is not counted as positive.
        return getScoreFloat() > 0.5f
    }

    /**
     * 获取进度条的宽度（用于UI显示）
     * 将-1~1的范围映射到0~1的范围
     * @return 0~1之间的浮点数
     */
    fun getProgressWidth(): Float {
        val score = getScoreFloat()
        // Clamping keeps the result within 0..1, e.g. 3 gives 1.0 and -0.5 gives 0.25.
        val clampedScore = score.coerceIn(-1.0f, 1.0f)
        return (clampedScore + 1) / 2
    }
}
