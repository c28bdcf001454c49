/*
 * Horizontal scroll pane that shows guitar skin buttons in one row and keeps one of them selected
 * and centred. The constructor adds the buttons to a content group sized to the tallest one, and
 * sizeChanged spaces them out whenever the pane is resized. A gesture listener sets the shared
 * scrolling flag on pan or fling and clears it on touch down. When a touch ends after scrolling,
 * the pane snaps to the guitar nearest its centre, while a tap selects a guitar only if no
 * scrolling happened. Selecting moves the selected state, scrolls the guitar to the centre and
 * notifies the listener.
 */
package com.dradario.guitar.ui.chordmode.chooser;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import com.dradario.core.ui.utils.ActionUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuitarCarousel extends ScrollPane {
    private final List<GuitarSkinButton> guitars;
    private final Group content;
    /**
     * True once the current touch has panned or flung, and reset on each touchDown.
     */
    private boolean scrolling;
    private GuitarSkinButton selectedGuitar;
    private SelectionListener selectionListener;

    public GuitarCarousel(List<GuitarSkinButton> guitars) {
        super(null);

        this.guitars = guitars;
        this.content = new Group();

        addGuitarActors();
        setActor(this.content);

        Actor content = this.content;

        // Picks the tallest guitar. It expects at least one, since with none next stays null and
        // reading its height throws.
        Iterator<GuitarSkinButton> iterator = this.guitars.iterator();
        Object next = null;

        if (iterator.hasNext()) {
            next = iterator.next();

            if (iterator.hasNext()) {
                float nextHeight = ((GuitarSkinButton) next).getHeight();

                do {
                    Object value = iterator.next();
                    float initialHeight = ((GuitarSkinButton) value).getHeight();

                    if (Float.compare(nextHeight, initialHeight) < 0) {
                        next = value;
                        nextHeight = initialHeight;
                    }
                } while (iterator.hasNext());
            }
        }


        content.setHeight(((GuitarSkinButton) next).getHeight());
        setHeight(this.content.getHeight());
        // Children keep touch focus while the pane scrolls, so the buttons still get their touch
        // events. A fling time of zero leaves no coasting after release.
        setCancelTouchFocus(false);
        setFlingTime(0);
        installGestureListener();
    }

    private final void addGuitarActors() {
        GuitarCarousel.GuitarTapHandler tapHandler = new GuitarCarousel.GuitarTapHandler();
        List<GuitarSkinButton> guitarList = this.guitars;

        GuitarSkinButton guitar;
        // After each guitar is added, the loop's update step registers a click action that hands
        // that guitar to the one shared tap handler.
        for (Iterator<GuitarSkinButton> it = guitarList.iterator(); it.hasNext(); ActionUtils.onClick(guitar, new GuitarClickAction(guitar, this, tapHandler))) {
            guitar = it.next();
            this.content.addActor(guitar);
        }

    }

    private final void installGestureListener() {
        this.addListener(
                        (new ActorGestureListener() {
                            public void fling(@Nullable
                                              InputEvent event, float velocityX, float velocityY, int button) {
                                super.fling(event, velocityX, velocityY, button);
                                GuitarCarousel.this.scrolling = true;
                            }

                            public void pan(@Nullable InputEvent event, float x, float y, float deltaX, float deltaY) {
                                super.pan(event, x, y, deltaX, deltaY);
                                GuitarCarousel.this.scrolling = true;
                            }

                            public void touchDown(@Nullable
                                                  InputEvent event, float x, float y, int pointer, int button) {
                                super.touchDown(event, x, y, pointer, button);
                                GuitarCarousel.this.scrolling = false;
                            }

                            public void touchUp(@Nullable
                                                InputEvent event, float x, float y, int pointer, int button) {
                                super.touchUp(event, x, y, pointer, button);
                                // Only a drag or fling snaps to a guitar; a plain tap leaves
                                // selection to the tap handler.
                                if (GuitarCarousel.this.scrolling) {
                                    GuitarCarousel.this.selectNearestGuitar();
                                }

                            }
                        })
        );
    }

    private final void selectNearestGuitar() {
        // Example: a visual scroll x of 100 and a width of 300 give a centre of 250. A guitar at x
        // 200 with width 80 has its centre at 240, a distance of 10.
        float visualScrollCenter = this.getVisualScrollX() + this.getWidth() / (float) 2;

        Iterator<GuitarSkinButton> iterator = this.guitars.iterator();

        Object nearestGuitar;

        if (iterator.hasNext()) {
            nearestGuitar = iterator.next();

            if (iterator.hasNext()) {
                GuitarSkinButton next = (GuitarSkinButton) nearestGuitar;

                float nextDiff = Math.abs(visualScrollCenter - (next.getX() + next.getWidth() / (float) 2));

                do {
                    Object value = iterator.next();
                    GuitarSkinButton currentItem = (GuitarSkinButton) value;

                    float currentItemDiff = Math.abs(visualScrollCenter - (currentItem.getX() + currentItem.getWidth() / (float) 2));

                    // The strict comparison keeps the earlier guitar on a tie.
                    if (Float.compare(nextDiff, currentItemDiff) > 0) {
                        nearestGuitar = value;
                        nextDiff = currentItemDiff;
                    }
                } while (iterator.hasNext());
            }
        } else {
            nearestGuitar = null;
        }

        this.selectGuitar((GuitarSkinButton) nearestGuitar);
    }

    private final void scrollToGuitar(GuitarSkinButton guitar) {
        // Builds a viewport-wide rectangle centred on the guitar so that scrollTo centres it.
        // Guitar x 400, width 100 and scroll width 300 give x = 400 - 150 + 50 = 300, a span of
        // 300 to 600 around the guitar's centre at 450.
        float x = guitar.getX() - this.getScrollWidth() / (float) 2 + guitar.getWidth() / (float) 2;
        this.scrollTo(x, 0.0F, this.getScrollWidth(), this.getScrollHeight());
    }

    private final void layoutGuitars() {
        Iterable<GuitarSkinButton> guitarList = this.guitars;
        Iterator<GuitarSkinButton> widthIterator = guitarList.iterator();

        Object widest;
        boolean hasNext;
        if (widthIterator.hasNext()) {
            widest = widthIterator.next();
            if (widthIterator.hasNext()) {
                float maxValue = ((GuitarSkinButton) widest).getWidth();

                do {
                    Object candidate = widthIterator.next();
                    float candidateWidth = ((GuitarSkinButton) candidate).getWidth();

                    if (Float.compare(maxValue, candidateWidth) < 0) {
                        widest = candidate;
                        maxValue = candidateWidth;
                    }
                    hasNext = widthIterator.hasNext();
                } while (hasNext);
            }
        } else {
            widest = null;
        }

        Object widestGuitar = widest;
        // Throws when there are no guitars.
        Intrinsics.checkNotNull(widestGuitar);
        float maxWidth = ((GuitarSkinButton) widestGuitar).getWidth();
        // The gap is a third of the pane width minus the widest guitar, plus 10. A pane width of
        // 600 with the widest guitar at 150 gives 10 + 200 - 150 = 60.
        float spacing = (float) 10 + (this.getWidth() / (float) 3 - maxWidth);
        float totalWidth = (float) 0 + maxWidth + spacing;

        Actor guitar;
        // Each x is the running total plus one spacing, so the first guitar starts at maxWidth + 2
        // * spacing and neighbours sit one spacing apart. With widths of 150 and spacing 60, two
        // guitars sit at 270 and 480.
        for (Iterator<GuitarSkinButton> positionIterator = this.guitars.iterator(); positionIterator.hasNext(); totalWidth += guitar.getWidth() + spacing) {
            guitar = (Actor) positionIterator.next();
            guitar.setX(totalWidth + spacing);
            guitar.setY(0.0F);
        }

        float guitarsWidth = 0.0F;

        for (Iterator<GuitarSkinButton> sumIterator = this.guitars.iterator(); sumIterator.hasNext(); ) {
            Object element = sumIterator.next();
            guitarsWidth += ((GuitarSkinButton) element).getWidth();
        }

        float spacesWidth = spacing * (float) (this.guitars.size() + 1);
        // Adds 2 * maxWidth + 2 * spacing to the guitars and gaps. Two 150-wide guitars with
        // spacing 60 give 300 + 180 + 420 = 900.
        this.content.setWidth(guitarsWidth + spacesWidth + ((float) 2 * maxWidth + spacing * (float) 2));
    }

    public final void selectGuitar(@NotNull GuitarSkinButton guitar) {
        Intrinsics.checkNotNullParameter(guitar, "guitar");
        // Clears the old guitar's selected state before marking the new one. Selecting the same
        // guitar again still scrolls and notifies.
        if (this.selectedGuitar != null) {
            GuitarSkinButton previous = this.selectedGuitar;
            Intrinsics.checkNotNull(previous);
            previous.setSelected(false);
        }

        this.selectedGuitar = guitar;
        guitar.setSelected(true);
        this.scrollToGuitar(guitar);
        GuitarCarousel.SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onGuitarSelected(guitar);
        }

    }

    public final void setSelectionListener(@Nullable GuitarCarousel.SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    protected void sizeChanged() {
        super.sizeChanged();
        // guitars is final but still null if sizeChanged runs during the superclass constructor,
        // so layout waits until the list exists.
        if (this.guitars != null) {
            this.layoutGuitars();
        }

    }

    public interface SelectionListener {
        void onGuitarSelected(@NotNull GuitarSkinButton guitar);
    }

    /**
     * Shared by every guitar's click action. It ignores taps while the scrolling flag is set from
     * the current touch.
     */
    private final class GuitarTapHandler extends Lambda implements Function1 {
        public final void onGuitarTapped(@NotNull GuitarSkinButton it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (!GuitarCarousel.this.scrolling) {
                GuitarCarousel.this.selectGuitar(it);
            }

        }

        @Override
        public Object invoke(Object p1) {
            this.onGuitarTapped((GuitarSkinButton) p1);
            return Unit.INSTANCE;
        }

        GuitarTapHandler() {
            super(1);
        }
    }
}
