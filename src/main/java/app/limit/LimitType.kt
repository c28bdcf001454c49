/*
 * Selects what a Limit's value bounds; FREQUENCY reads it as seconds.
 */
package app.limit

enum class LimitType {
    IMPRESSIONS,
    ACCEPTS,
    DECLINES,
    FREQUENCY
}
