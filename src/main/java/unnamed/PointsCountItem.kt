package unnamed

// 积分数量项
data class PointsCountItem(
    val pointsCount: Int,    // 积分数量
    val recordDate: String   // 记录日期
)
