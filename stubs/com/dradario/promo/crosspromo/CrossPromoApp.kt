// Stand-in: the maker's cross-promo library (com.dradario.promo.crosspromo), which can't be had: one of the maker's apps, known by its package.
package com.dradario.promo.crosspromo

data class CrossPromoApp(val packageName: String) {

    companion object {
        private val knownApps = listOf(
            "com.dradario.guitar",
            "com.dradario.guitar.game.player",
            "com.dradario.realdrum2free",
            "com.dradario.guitar.tuner",
            "com.dradario.metronomefree",
            "com.dradario.ukulelefree",
            "com.dradario.realpianofree",
            "com.dradario.piano.games.music.keyboard",
            "com.dradario.xylophonefree",
            "com.dradario.drum.pads.machine",
            "com.dradario.karaoke",
            "com.dradario.relax"
        ).map { CrossPromoApp(it) }

        fun getKnownApps(): List<CrossPromoApp> = knownApps

        /** The known app with this package, or null. */
        fun findByPackageName(packageName: String?): CrossPromoApp? =
            knownApps.firstOrNull { it.packageName.equals(packageName, ignoreCase = true) }

        /** The known app with this package, or an app for that package when it is not a known one. */
        fun fromPackageName(packageName: String): CrossPromoApp =
            findByPackageName(packageName) ?: CrossPromoApp(packageName)
    }
}
