/*
 * Routes libGDX touch input to per-note handlers. touchDown and touchDragged hit-test the stage
 * for a feedback view at the touch point, pick a handler by the view's type, and forward a press
 * or a move to it. Pressed views are remembered, and touchUp sends a release to each of them
 * wherever the finger lifts, then forgets them. All handlers share one listener, which receives
 * the view and a TimedSegment describing the phase.
 */
package com.dradario.guitar.touch;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.feedback.FlareTailNote;
import com.dradario.guitar.feedback.HoldNote;
import com.dradario.guitar.feedback.MissFeedback;
import com.dradario.guitar.feedback.PlainHoldNote;
import com.dradario.guitar.feedback.SpinningNote;
import com.dradario.guitar.playback.segment.TimedSegment;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TouchRouter extends InputAdapter {
    private final DragHandler dragHandler;
    private final PoolTapHandler pressHandler;
    private final PoolTapHandler releaseHandler;
    private final PoolTapHandler swipeHandler;
    private final ClickHandler tapHandler;

    /**
     * Insertion-ordered set of the views pressed since the last touchUp; a view pressed twice is
     * kept once, so it gets one release.
     */
    private final Set<FeedbackView> activeTouches;
    /**
     * Reused for every hit test; after conversion it holds stage coordinates.
     */
    private final Vector2 touchPoint;
    private final TouchListener listener;
    private final Image tapZoneImage;

    private final Stage stage;

    public interface TouchListener {
        void onTouch(FeedbackView feedbackView, TimedSegment eventDetails);
    }

    public TouchRouter(Stage stage, Image tapZoneImage, TouchListener listener) {
        this.stage = stage;
        this.tapZoneImage = tapZoneImage;
        this.listener = listener;
        this.dragHandler = new DragHandler(this.stage, this.listener);
        this.pressHandler = new PoolTapHandler(this.listener);
        this.releaseHandler = new PoolTapHandler(this.listener);
        this.swipeHandler = new PoolTapHandler(this.listener);
        this.tapHandler = new ClickHandler(this.listener);
        this.activeTouches = new LinkedHashSet<>();
        this.touchPoint = new Vector2();
    }

    /**
     * The first matching check wins, so if one listed type extends another, the earlier check
     * decides; views of no listed type get null and are not forwarded.
     */
    private final TouchHandler handlerFor(FeedbackView view) {
        if (view instanceof FlareTailNote) {
            return this.dragHandler;
        }
        if (view instanceof SpinningNote) {
            return this.pressHandler;
        }
        if (view instanceof PlainHoldNote) {
            return this.releaseHandler;
        }
        if (view instanceof MissFeedback) {
            return this.swipeHandler;
        }
        if (view instanceof HoldNote) {
            return this.tapHandler;
        }
        return null;
    }

    // Returns the first feedback view under the touch that has reached the tap zone.
    private final FeedbackView hitTest(int screenX, int screenY) {
        // Converts in place from screen to stage coordinates; with no stage nothing is hit,
        // because the actors check below returns null.
        this.touchPoint.set(screenX, screenY);
        Stage stage = this.stage;
        if (stage != null) {
            stage.screenToStageCoordinates(this.touchPoint);
        }
        Stage stage2 = this.stage;
        if ((stage2 != null ? stage2.getActors() : null) == null) {
            return null;
        }
        int i = 0;
        // Scans actors in the stage's list order and stops at the first that passes both tests, so
        // overlapping views resolve to the lowest index.
        while (i < this.stage.getActors().size) {
            Object obj = this.stage.getActors().get(i);
            i++;
            FeedbackView feedbackView = (FeedbackView) (!(obj instanceof FeedbackView) ? null : obj);
            // With the touchable flag set to true, the hit check respects whether the view accepts
            // touches.
            if (feedbackView != null && feedbackView.hit(this.touchPoint.x, this.touchPoint.y, true) != null) {
                // The tap zone image's x is read on every test, so moving the image moves the
                // cutoff.
                if (feedbackView.isAtOrPast(this.tapZoneImage.getX())) {
                    return feedbackView;
                }
            }
        }
        return null;
    }

    private final boolean startTouch(FeedbackView view, int screenX, int screenY) {
        TouchHandler handlerFor = handlerFor(view);
        if (handlerFor != null) {
            handlerFor.onPress(view, screenX, screenY);
        }
        // Added even when no handler matches, so touchUp still reports the touch as consumed.
        this.activeTouches.add(view);
        return true;
    }

    private final boolean moveTouch(FeedbackView view, int screenX, int screenY) {
        TouchHandler handlerFor = handlerFor(view);
        if (handlerFor != null) {
            handlerFor.onMove(view, screenX, screenY);
        }
        return true;
    }

    private final boolean endTouch(FeedbackView view, int screenX, int screenY) {
        TouchHandler handlerFor = handlerFor(view);
        if (handlerFor != null) {
            handlerFor.onRelease(view, screenX, screenY);
        }
        return true;
    }

    @Override // com.badlogic.gdx.InputAdapter, com.badlogic.gdx.InputProcessor
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        FeedbackView hitTest = hitTest(screenX, screenY);
        if (hitTest != null) {
            // A touch on empty space returns false and so stays unhandled here.
            return startTouch(hitTest, screenX, screenY);
        }
        return false;
    }

    @Override // com.badlogic.gdx.InputAdapter, com.badlogic.gdx.InputProcessor
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Hit-tests again on every drag, so the move goes to whatever view is under the finger
        // now, not the view that was pressed.
        FeedbackView hitTest = hitTest(screenX, screenY);
        if (hitTest != null) {
            return moveTouch(hitTest, screenX, screenY);
        }
        return false;
    }

    @Override // com.badlogic.gdx.InputAdapter, com.badlogic.gdx.InputProcessor
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The release goes to every remembered view, not one per pointer, and pointer and button
        // are ignored.
        Iterator<FeedbackView> it = this.activeTouches.iterator();
        while (it.hasNext()) {
            endTouch(it.next(), screenX, screenY);
        }
        // True only if at least one view was pressed since the last touchUp.
        boolean consumed = !this.activeTouches.isEmpty();
        this.activeTouches.clear();
        return consumed;
    }
}
