package app.limit

/**
 * A campaign limit: at most value impressions, accepts or declines, or (FREQUENCY) at least value
 * seconds between two impressions. With resetOnAppUpdate, what was counted before the app's
 * version changed no longer counts.
 */
data class Limit(
    val id: String,
    val name: String,
    val slug: String,
    val type: LimitType,
    val value: Int,
    val resetOnAppUpdate: Boolean
)
