/*
 * Fields every Creative shares through its data; language may be null.
 */
package app.creative

data class CreativeData(
    val id: String,
    val name: String,
    val slug: String,
    val type: CreativeType,
    val language: String?
)
