/*
 * Models the fret rows of the finder: a DotPattern for each fret above 0, holding at most one dot
 * position, and an ItemPattern for fret 0. createPattern builds six cells with indices 1 to 6 and
 * marks a cell selectable only when its string is listed for that fret.
 */
package com.dradario.guitar.finder.fret

sealed class FretPattern(
    val fret: Int,
    val cells: Array<FretCell>,
    val cellCount: Int = cells.size
) {

    /**
     * A value of -1 in either field means no dot, and hasDot needs both to be set.
     */
    class DotPattern(fret: Int, dotCells: Array<FretCell>, var dotFret: Int = -1, var dotString: Int = -1) : FretPattern(fret, dotCells) {

        fun setDot(fret: Int, string: Int) {
            dotString = string
            dotFret = fret
        }

        fun clearDot() {
            setDot(-1, -1)
        }

        fun hasDot(): Boolean = dotFret != -1 && dotString != -1
    }


    class FretCell(val index: Int, var title: String, val isSelectable: Boolean, var isHighlighted: Boolean = false, var isMuted: Boolean = false)

    /**
     * Fret is fixed at 0.
     */
    class ItemPattern(itemCells: Array<FretCell>) : FretPattern(0, itemCells)


    companion object {

        //For frets 3,5,7
        private val THIRD_FIFTH_SEVENTH = arrayOf(3, 5, 7)

        //For fret 12
        private val ROOT_AND_FIFTH = arrayOf(1, 5)

        //For all other frets
        private val NO_TONES = arrayOf<Int>()

        //All six strings
        private val ALL_STRINGS = arrayOf(1, 2, 3, 4, 5, 6)

        private val THIRD_ONLY = arrayOf(3)

        fun createPattern(fret: Int): FretPattern {
            val cells = createCells(fret)
            return if (fret == 0) {
                ItemPattern(cells)
            } else {
                DotPattern(fret, cells)
            }
        }

        private fun createCells(fret: Int): Array<FretCell> {
            // For example, fret 12 makes strings 1 and 5 selectable, fret 5 makes only string 3
            // selectable, and fret 4 makes none.
            val notes = when (fret) {
                12 -> ROOT_AND_FIFTH
                in THIRD_FIFTH_SEVENTH -> THIRD_ONLY
                else -> NO_TONES
            }
            val selectable = notes.isNotEmpty()

            // Titles start empty, and every cell starts neither highlighted nor muted.
            return ALL_STRINGS.map { string -> FretCell(string, "", selectable && notes.contains(string)) }.toTypedArray()
        }
    }
}
