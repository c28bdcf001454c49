/*
 * Shows a floating score number where the player scored. The number drifts toward a point just
 * below the score label. showScore takes a pooled popup, converts the touch point from screen to
 * stage coordinates, and works out the target from the label's position in the score view. It then
 * attaches a one-second animation that ends by removing the popup from the stage. The two Vector2
 * fields are scratch space reused on every call.
 */
package com.dradario.guitar.score.feedback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dradario.guitar.effects2.ObjectPool;
import com.dradario.guitar.q.j.widgets.ScoreBar;

import app.assets.generated.FontAsset;

public final class ScorePopups {
    private final Stage stage;
    private final ScoreBar topBar;
    private final FontAsset font;
    private final ScorePopupPool pool = new ScorePopupPool();
    /**
     * moveTo copies the target's x and y when the action is built, so reusing stagePosition on the
     * next call does not move earlier popups.
     */
    private final Vector2 screenPosition = new Vector2(0f, 0f);
    private final Vector2 stagePosition = new Vector2(0f, 0f);

    public ScorePopups(Stage stage, ScoreBar topBar, FontAsset font) {
        this.stage = stage;
        this.topBar = topBar;
        this.font = font;
    }

    public final void showScore(int num, float positionX, float positionY) {
        ScorePopup popup = pool.obtain();
        popup.setText(String.valueOf(num));
        screenPosition.set(positionX, positionY);
        stage.screenToStageCoordinates(screenPosition);
        popup.setX(screenPosition.x);
        popup.setY(screenPosition.y);
        Label scoreLabel = topBar.getScoreView().getScoreLabel();
        // Target is the label's horizontal centre, one popup-text-height below the label, so the
        // number ends just under the score.
        stagePosition.set(scoreLabel.getX() + scoreLabel.getPrefWidth() / 2, scoreLabel.getY() - popup.getTextHeight());
        topBar.getScoreView().localToStageCoordinates(stagePosition);
        animatePopup(popup, stagePosition);
        stage.addActor(popup);
    }

    private final void animatePopup(Actor popup, Vector2 targetPoint) {
        // All three tracks last 1 s: fade 0.1 + 0.6 + 0.3, move 1, scale 0.4 + 0.6. Then the
        // popup leaves the stage; the pool hands it out again once 16 are out.
        popup.addAction(Actions.sequence(Actions.parallel(
                Actions.sequence(Actions.fadeIn(0.1f),
                        Actions.delay(0.6f),
                        Actions.fadeOut(0.3f)),
                Actions.moveTo(targetPoint.x, targetPoint.y, 1f),
                Actions.sequence(Actions.scaleTo(2f, 2f, 0.4f),
                        Actions.scaleTo(0.5f, 0.5f, 0.6f))
        ), Actions.removeActor()));
    }

    /**
     * A Group wrapper lets the label be moved, scaled and faded as one actor. The font comes from
     * the enclosing ScorePopups.
     */
    private final class ScorePopup extends Group {
        private final Label label;

        public ScorePopup() {
            label = new Label("", new Label.LabelStyle(ScorePopups.this.font.getFont(), Color.WHITE));
            addActor(label);
        }

        public final void setText(CharSequence text) {
            label.setText(text);
        }

        public final float getTextHeight() {
            return label.getPrefHeight();
        }
    }

    private final class ScorePopupPool extends ObjectPool<ScorePopup> {
        protected ScorePopup newObject() {
            return new ScorePopup();
        }

        public ScorePopupPool() {
            // 16 is passed to ObjectPool as its size.
            super(16);
        }
    }
}
