package unnamed

/**
 * 积分记录响应对象
 */
data class PointsResponse(
    val pointsCountList: List<PointsCountItem>
)
