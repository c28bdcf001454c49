/*
 * Plays the badge that announces a raised score multiplier: show picks the badge image, fixes a
 * start point at the stage centre and an end point on the score bar, then playAnimation chains one
 * action sequence on the image. The badge grows in tilted, bounces, then flies along a quadratic
 * Bézier into the bar's multiplier icon while shrinking to that icon's width. The icon fades out
 * during the flight and is made opaque again at the end. The finish step removes both overlays,
 * resets the particle effect and only then calls onFinish. anchorPosition and targetPosition are
 * filled by show before playAnimation reads them.
 */
package com.dradario.guitar.score.feedback;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.dradario.guitar.effects.BezierMoveAction;
import com.dradario.guitar.effects.ParticleEffectResource;
import com.dradario.guitar.q.j.widgets.ParticleEffectActor;
import com.dradario.guitar.q.j.widgets.ScoreBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.assets.managed.AtlasAsset;
import com.dradario.core.ui.utils.Drawables;

public final class MultiplierPopup {
    private final Stage stage2;
    private final ScoreBar topBar;
    private final float screenHeight;
    /**
     * Holds the badges for levels 1 to 3 at indices 0 to 2, which show reads as getLevel() - 1.
     */
    private final List<TextureRegionDrawable> multiplierDrawables;
    private final Image multiplierImage;
    private final ParticleEffectActor particleEffect;
    private final Vector2 anchorPosition = new Vector2(0, 0);
    private final Vector2 targetPosition = new Vector2(0, 0);

    public MultiplierPopup(Stage stage2,
                    ScoreBar topBar,
                    float screenHeight,
                    ParticleEffectResource particleAsset,
                    AtlasAsset gameAtlas
    ) {
        this.stage2 = stage2;
        this.topBar = topBar;
        this.screenHeight = screenHeight;
        List<TextureRegionDrawable> drawables = new ArrayList<>();
        // Region index i goes into list slot i - 2, so X2 (level 1) gets region 2 and X4 (level 3)
        // gets region 4.
        for (int i = 2; i <= 4; i++) {
            drawables.add(Drawables.texture(gameAtlas.findRegion("x_big", i)));
        }
        multiplierDrawables = drawables;
        multiplierImage = new Image(multiplierDrawables.get(0));
        particleEffect = new ParticleEffectActor(particleAsset.getEffect());
        // finish applies the same 2.5 factor again right after reset, so the effect keeps this
        // scale on every show.
        particleEffect.scaleEffect(2.5f);
        // Scale and rotation pivot on the image's centre, so the badge grows in place instead of
        // from its lower-left corner.
        multiplierImage.setOrigin(Align.center);
        multiplierImage.setTouchable(Touchable.disabled);
        particleEffect.setTouchable(Touchable.disabled);
    }

    private final void playAnimation(Function0<Unit> onFinish) {
        // Start state is 8.5x size, tilted -12° and invisible; showImageAction brings it to 1.5x,
        // upright and opaque in 0.2875 s.
        multiplierImage.setScale(8.5f);
        multiplierImage.setRotation(-12f);
        multiplierImage.getColor().a = 0f;
        // Ratio that makes the badge exactly as wide as the icon, e.g. icon width 40 and image
        // width 160 give 0.25.
        final float finalScale = topBar.getScoreView().getMultiplierIcon().getWidth() / multiplierImage.getWidth();
        ParallelAction showImageAction = Actions.parallel(
                Actions.fadeIn(0.2875f),
                Actions.rotateTo(0f, 0.2875f),
                Actions.scaleTo(1.5f, 1.5f, 0.2875f)
        );
        // Bounce: in 0.115 s the badge swings to about 5.14° and grows to 1.95x, then
        // bounceInAction2 returns it to 0° and 1.5x.
        ParallelAction bounceInAction1 = Actions.parallel(
                Actions.parallel(Actions.rotateTo(5.142857f, 0.115f),
                        Actions.scaleTo(1.9499999f, 1.9499999f, 0.115f))
        );
        ParallelAction bounceInAction2 = Actions.parallel(
                Actions.parallel(Actions.rotateTo(0f, 0.115f),
                        Actions.scaleTo(1.5f, 1.5f, 0.115f))
        );
        DelayAction wait2 = Actions.delay(0.1f);
        // After a 0.1 s pause the badge dips to about 0.975x just before take-off.
        ScaleToAction bounceInAction3 = Actions.scaleTo(0.97499996f, 0.97499996f, 0.115f);
        // All four tracks last 0.575 s: the curve move, the shrink to icon size, and a 0.345 s
        // tilt to 30° plus a 0.23 s return. The icon starts fading at 0.2875 s and is gone as the
        // badge lands.
        ParallelAction move = Actions.parallel(
                createBezierAction(createCurve(anchorPosition, targetPosition), 0.575f),
                Actions.scaleTo(finalScale, finalScale, 0.575f),
                Actions.sequence(
                        Actions.rotateTo(30f, 0.345f),
                        Actions.rotateTo(0f, 0.23f)),
                Actions.delay(0.2875f, Actions.run(new Runnable() {
                    public final void run() {
                        topBar.getScoreView().getMultiplierIcon().addAction(Actions.fadeOut(0.2875f));
                    }
                })));
        // Overshoot to 2.5x the icon size, then settle at icon size, 0.1725 s each.
        ScaleToAction bounceOutAction1 = Actions.scaleTo(finalScale * 2.5f, finalScale * 2.5f, 0.1725f);
        ScaleToAction bounceOutAction2 = Actions.scaleTo(finalScale, finalScale, 0.1725f);
        RunnableAction finish = Actions.run(new Runnable() {
            public final void run() {
                // Undoes the fade-out started during the flight.
                topBar.getScoreView().getMultiplierIcon().getColor().a = 1f;
                multiplierImage.remove();
                particleEffect.remove();
                particleEffect.reset();
                particleEffect.scaleEffect(2.5f);
                // Runs after the whole sequence, about 1.65 s after playAnimation is called
                // (0.2875 + 0.115 + 0.115 + 0.1 + 0.115 + 0.575 + 0.1725 + 0.1725).
                onFinish.invoke();
            }
        });

        multiplierImage.addAction(Actions.sequence(
                showImageAction,
                bounceInAction1,
                bounceInAction2,
                wait2,
                bounceInAction3,
                move,
                bounceOutAction1,
                bounceOutAction2,
                finish));
    }

    /**
     * The middle point is placed so that the curve passes through (0.7 * max x, min y) halfway
     * along. Example: start (400, 300) and end (600, 1000) give a middle point of (420, 300). The
     * control point is then (340, -50), and 0.25*start + 0.5*control + 0.25*end is back at (420,
     * 300).
     */
    private final Bezier<Vector2> createCurve(Vector2 start, Vector2 end) {
        Function3<Float, Float, Float, Float> controlPoint = ControlPointCalculator.INSTANCE;
        Vector2[] vectorArr = new Vector2[3];
        vectorArr[0] = start;
        Function3 function3 = controlPoint;
        vectorArr[1] = new Vector2(((Number) function3.invoke(
                                Float.valueOf(start.x),
                                Float.valueOf(0.7f * Math.max(end.x, start.x)),
                                Float.valueOf(end.x))
                        ).floatValue(),
                ((Number) function3.invoke(
                        Float.valueOf(start.y),
                        Float.valueOf(Math.min(end.y, start.y)),
                        Float.valueOf(end.y))
                ).floatValue());

        vectorArr[2] = end;
        return new Bezier<Vector2>(vectorArr);
    }

    private final BezierMoveAction createBezierAction(Bezier<Vector2> curve, float duration) {
        BezierMoveAction action = new BezierMoveAction(curve);
        action.setDuration(duration);
        // Uses a centre alignment, which matches the way show places the badge by its centre.
        action.setAlignment(Align.center);
        return action;
    }

    /**
     * X1 has no badge and calls onFinish at once. Every other level runs the animation, and
     * onFinish fires from its last step.
     */
    public final void show(ScoreMultiplier scoreMultiplier, Function0<Unit> onFinish) {
        if (scoreMultiplier.equals(ScoreMultiplier.ScoreMultiplierX1.INSTANCE)) {
            onFinish.invoke();
        } else {
            multiplierImage.setDrawable(multiplierDrawables.get(scoreMultiplier.getLevel() - 1));
            stage2.addActor(multiplierImage);

            // The start point is the stage's horizontal centre at half of screenHeight.
            anchorPosition.set(stage2.getWidth() / 2f, screenHeight / 2f);
            particleEffect.setPosition(stage2.getWidth() / 2f, screenHeight / 2f);
            multiplierImage.setPosition(anchorPosition.x, anchorPosition.y, Align.center);

            Actor scoreLabel = topBar.getScoreView().getBarFill();
            float width = topBar.getScoreView().getWidth();
            float height = topBar.getScoreView().getHeight();
            // Midpoint between the bar fill's x and the score view's right edge, e.g. fill x 100
            // and width 500 give 300. It is computed in view coordinates and converted to stage
            // coordinates on the next lines.
            float positionX = scoreLabel.getX() + ((width - scoreLabel.getX()) / 2f);
            targetPosition.set(positionX, height / 2f);
            topBar.getScoreView().localToStageCoordinates(targetPosition);

            // Particles only for X3 and X4. toFront keeps the badge drawn above the particles,
            // which were added after it.
            if (!scoreMultiplier.equals(ScoreMultiplier.ScoreMultiplierX2.INSTANCE)) {
                stage2.addActor(particleEffect);
                multiplierImage.toFront();
                particleEffect.start();
            }
            // Drops any unfinished sequence from an earlier show, so that call's finish step and
            // onFinish never run.
            multiplierImage.clearActions();
            playAnimation(onFinish);
        }
    }
}
