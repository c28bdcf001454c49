/*
 * Lists the guitars, each with a numeric id, six strings and a visual skin. The ids run 0 to 5 in
 * declaration order. Lookup by id scans every constant through a static Companion object, which
 * stands in for static helpers.
 */
package com.dradario.guitar.game.instrument;

import java.util.NoSuchElementException;

public enum GuitarModel {
    CLASSIC(0, 6, SkinType.CLASSIC),
    BLACK(1, 6, SkinType.BLACK),
    CLEAN(2, 6, SkinType.CLEAN),
    /**
     * HOLLOW is fourth here but last in SkinType, so the pairing goes by the skin argument, not by
     * position.
     */
    HOLLOW(3, 6, SkinType.HOLLOW),
    CRUNCH(4, 6, SkinType.CRUNCH),
    DISTORTION(5, 6, SkinType.DISTORTION);


    private final int id;
    private final int stringCount;
    private final SkinType skin;

    GuitarModel(int id, int stringCount, SkinType skin) {
        this.id = id;
        this.stringCount = stringCount;
        this.skin = skin;
    }

    public final int getId() {
        return this.id;
    }

    public final SkinType getSkin() {
        return this.skin;
    }

    public final int getStringCount() {
        return this.stringCount;
    }
    
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Linear scan that returns the first model with a matching id. Any unknown id, such as 6
         * or -1, throws NoSuchElementException instead of returning null.
         */
        public final GuitarModel fromId(int id) {
            for (GuitarModel model : GuitarModel.values()) {
                if ((model.getId() == id))  {
                    return model;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        
        private Companion() { }
    }
}
