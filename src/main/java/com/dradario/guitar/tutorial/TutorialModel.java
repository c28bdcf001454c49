/*
 * Finish-screen model that can also record whether the tutorial has been shown.
 */
package com.dradario.guitar.tutorial;

import com.dradario.guitar.finishscreen.FinishScreenModel;

public interface TutorialModel extends FinishScreenModel {
    void setTutorialShown(boolean shown);
}
