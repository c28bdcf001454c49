/*
 * Shows a four-step countdown on a scene2d stage: the digits 3, 2 and 1, then a localized start
 * text, each popping in at the stage centre and fading out. The labels are built lazily on the
 * first start or cancel, which is also when the font asset is loaded. start queues each label with
 * a delay of its index times the step time. Every step runs a scale-and-fade sequence that calls
 * listener.restart() as it begins, and only the final step slides away and then calls
 * listener.onFinish(). cancel clears the queued actions, so no further listener calls follow, but
 * it leaves the labels on the stage.
 */
package com.dradario.guitar.finishscreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.assets.generated.FontAsset;
import app.localization.Localizer;
import org.jetbrains.annotations.NotNull;

public final class CountdownView implements CountdownAnimation {

    private final Stage stage;
    private final FontAsset font;
    private final String startText;

    /**
     * Built on the first getValue(), so constructing the view does not load the font; the first
     * start or cancel does.
     */
    private final Lazy<ArrayList<Container<Label>>> containers = LazyKt.lazy(new Function0<ArrayList<Container<Label>>>() {
        @Override
        public final ArrayList<Container<Label>> invoke() {
            return buildContainers();
        }
    });

    public CountdownView(@NotNull Stage stage, @NotNull FontAsset font, @NotNull Localizer translator) {
        this.stage = stage;
        this.font = font;
        // The start text is looked up once here and reused for the last label.
        startText = translator.getString("game_screen_start_play");
    }

    /**
     * The font must be loaded and configured before getFont() is read for the labels. List order
     * is step order: index 0 shows first, and index 3, the start text, is the last step. Each
     * label gets its own copy of white rather than the shared Color.WHITE constant.
     */
    private final ArrayList<Container<Label>> buildContainers() {
        font.load();
        font.configure();
        return CollectionsKt.arrayListOf(
                (Container<Label>) createCountdownLabel("3", font.getFont(), new Color(Color.WHITE)),
                (Container<Label>) createCountdownLabel("2", font.getFont(), new Color(Color.WHITE)),
                (Container<Label>) createCountdownLabel("1", font.getFont(), new Color(Color.WHITE)),
                (Container<Label>) createCountdownLabel(startText, font.getFont(), new Color(Color.WHITE))
        );
    }

    /**
     * @param delay time for 1 action
     * @param last  true if is last action.
     */
    private final Action createStepAction(float delay, boolean last, Vector2 position, FinishListener listener) {
        // With a 1s delay the fades take 0.4s, the pop-in scales take 0.333s + 0.12s ≈ 0.45s and
        // the hold takes 0.2s. A step therefore lasts about 1.05s and overlaps the next step,
        // which starts 1s later.
        float fadeDuration = delay / 2.5f;
        // Shrinks from the 1.7 start scale set in animateIn down to 0.7, then settles at 0.8,
        // while fading in.
        ParallelAction fadeIn = Actions.parallel(
                Actions.fadeIn(fadeDuration),
                Actions.sequence(
                        Actions.scaleTo(0.7f, 0.7f, delay / 3, Interpolation.smoother),
                        Actions.scaleTo(0.8f, 0.8f, delay / 8.3f, Interpolation.smoother)
                )
        );
        ParallelAction scaleOut = Actions.parallel(
                Actions.fadeOut(fadeDuration),
                Actions.scaleTo(1.7f, 1.7f, fadeDuration)
        );
        ParallelAction lastScaleOut = Actions.parallel(
                Actions.fadeOut(fadeDuration),
                Actions.moveTo(stage.getWidth(), position.y, fadeDuration)
        );

        // Non-last steps grow back to 1.7 as they fade, while the last step slides toward the
        // stage's right edge and only then fires onFinish.
        Action lastAction = last ?
                Actions.sequence(
                        lastScaleOut,
                        Actions.run(new OnStartRunnable(listener))
                )
                : scaleOut;

        // restart() runs at the start of every step, so the listener receives it four times per
        // countdown, once before each label appears.
        SequenceAction stepSequence = Actions.sequence(
                Actions.run(new OnEndRunnable(listener)),
                fadeIn,
                Actions.delay(delay / 5f),
                lastAction);

        return stepSequence;
    }

    private final Container<Label> createCountdownLabel(String text, BitmapFont font, Color color) {
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, color);
        Label label = new Label(text, labelStyle);
        label.setFontScale(1.4f);
        Container<Label> container = new Container<Label>(label);
        // Transform must be enabled for the container's scale actions to change how its label is
        // drawn.
        container.setTransform(true);
        return container;
    }

    private final void animateIn(Container<Label> label, Vector2 position, int delay, float delaySec, FinishListener listener) {
        // Starts invisible and at scale 1.7, centred via Align.center, so the step's fade-in and
        // shrink begin from there.
        label.getColor().a = 0;
        label.setPosition(position.x, position.y, Align.center);
        label.setScale(1.7f);
        stage.addActor(label);

        // Only the label at the list's last index (3 for four labels) gets the sliding exit and
        // the onFinish call.
        boolean last = delay == CollectionsKt.getLastIndex(containers.getValue());
        // Label i waits i × delaySec before its step, e.g. 0s, 1s, 2s and 3s for a 1s step.
        label.addAction(Actions.sequence(
                Actions.delay(delay * delaySec),
                createStepAction(delaySec, last, position, listener)));
    }

    @Override
    public void cancel() {
        // Reading the lazy list here means cancelling before any start still builds the labels and
        // loads the font.
        for (Container<Label> container : containers.getValue()) {
            container.clearActions();
        }
    }

    @Override
    public void start(float delay, @NotNull FinishListener listener) {
        // All labels share this centre point, taken from the stage size at call time.
        Vector2 position = new Vector2(stage.getWidth() / 2, stage.getHeight() / 2);
        int delayPosition = 0;
        for (Container<Label> label : containers.getValue()) {
            animateIn(label, position, delayPosition, delay, listener);
            delayPosition++;
        }
    }
}
