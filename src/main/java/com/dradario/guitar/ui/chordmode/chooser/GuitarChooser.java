/*
 * A scene2d group that shows a carousel of guitar skin buttons over a stretched background, with a
 * divider image at its top edge, and reports choices to one optional listener. The constructor
 * builds the children from a style and wires up the carousel's selection callback and a touch
 * listener for taps outside the chooser. setStage keeps that touch listener registered on
 * whichever stage currently holds the group. show fades the group in; hide fades it out and then
 * removes it, and remove takes the touch listener off the stage before leaving the parent.
 * sizeChanged lays the children out again whenever the group is resized.
 */
package com.dradario.guitar.ui.chordmode.chooser;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import com.dradario.guitar.game.instrument.SkinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuitarChooser extends Group {
    /**
     * Skin buttons taken from the style; the carousel uses them and selectSkin searches them.
     */
    private final List<GuitarSkinButton> items;
    private final GuitarCarousel guitarList;
    private final Image divider;
    private final Image background;
    @Nullable
    private GuitarChooserListener listener;

    /**
     * Registered on the stage rather than on this group, so it also sees touches that land outside
     * the chooser; created in the constructor and moved between stages in setStage.
     */
    private InputListener outsideTouchListener;

    public GuitarChooser(@NotNull GuitarChooserStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        items = style.getGuitars();
        guitarList = new GuitarCarousel(items);
        divider = new Image(style.getArrowBackground());
        background = new Image(style.getBackground());

        // Added in this order so the background draws first, then the divider, then the carousel
        // on top.
        addActor(background);
        addActor(divider);
        addActor(guitarList);

        bindSelection();

        initTouchListener();
    }

    /**
     * Sets alpha to zero before fading in over 0.1 seconds, so the fade always starts from
     * invisible even if the group was already shown; clearing actions first stops a running
     * fade-out and its pending callback from removing the group.
     */
    private void fadeIn(Function0<Unit> onFinish) {
        clearActions();
        addAction(
            Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.1f, Interpolation.sineOut),
                Actions.run((onFinish == null) ? null : new FunctionRunnable(onFinish))
            )
        );
    }

    /**
     * Fades from the current alpha over 0.1 seconds, then runs the callback; clearing earlier
     * actions keeps an unfinished fade-in from competing with this one.
     */
    private void fadeOut(Function0<Unit> onFinish) {
        clearActions();
        addAction(
            Actions.sequence(
                Actions.fadeOut(0.1f, Interpolation.sineOut),
                Actions.run((onFinish == null) ? null : new FunctionRunnable(onFinish))
            )
        );
    }

    private void bindSelection() {
        // Forwards each carousel selection, as the button's skin, to whatever listener is set at
        // that moment; with no listener set, the selection is dropped.
        guitarList.setSelectionListener(new GuitarCarousel.SelectionListener() {
            @Override
            public void onGuitarSelected(@NotNull GuitarSkinButton guitar) {
                Intrinsics.checkNotNullParameter(guitar, "guitar");
                GuitarChooserListener listener = GuitarChooser.this.getListener();
                if (listener != null) {
                    listener.onSkinSelected(guitar.getSkin());
                }
            }
        });
    }

    private void initTouchListener() {
        outsideTouchListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                float left = GuitarChooser.this.getX();
                float bottom = GuitarChooser.this.getY();
                // Edges count as inside; the test uses the group's position and its unscaled size.
                boolean contains = x >= left && x <= left + GuitarChooser.this.getWidth() &&
                    y >= bottom && y <= bottom + GuitarChooser.this.getHeight();

                // Only touches outside the bounds dismiss the chooser; touches inside are left to
                // the carousel.
                if (!contains) {
                    GuitarChooserListener listener = GuitarChooser.this.getListener();
                    if (listener != null) { listener.onDismiss(); }
                }

                // Returns true only for outside touches, so the listener claims those touches and
                // leaves inside ones unhandled.
                return !contains;
            }
        };
    }

    public final GuitarChooserListener getListener() {
        return listener;
    }

    /**
     * Picks the first button whose skin matches; if none matches, the carousel selection stays as
     * it was.
     */
    public final void selectSkin(@NotNull SkinType skin) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        GuitarSkinButton item = null;
        Iterator<GuitarSkinButton> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GuitarSkinButton element = it.next();
            if (element.getSkin() == skin) {
                item = element;
                break;
            }
        }

        if (item != null) {
            guitarList.selectGuitar(item);
        }
    }

    public final void setListener(@Nullable GuitarChooserListener listener) {
        this.listener = listener;
    }

    /**
     * onFinish runs once the 0.1-second fade-in completes.
     */
    public final void show(@NotNull Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        fadeIn(onFinish);
    }

    /**
     * Fades out, then removes this group from its parent through remove, which also takes the
     * outside-touch listener off the stage.
     */
    public final void hide() {
        final class RemoveOnFinish extends Lambda<Unit> implements Function0<Unit> {
            public final void removeChooser() {
                GuitarChooser.this.remove();
            }

            @Override
            public Unit invoke() {
                removeChooser();
                return Unit.INSTANCE;
            }

            RemoveOnFinish() {
                super(0);
            }
        }

        fadeOut(new RemoveOnFinish());
    }

    @Override
    public boolean remove() {
        // The stage is read before super.remove, because detaching from the parent clears it.
        Stage stage = getStage();
        if (stage != null) {
            stage.removeListener(outsideTouchListener);
        }

        return super.remove();
    }

    @Override
    protected void setStage(Stage stage) {
        // Takes the listener off the previous stage, so a group moved between stages no longer
        // reacts to touches on the old one.
        Stage oldStage = getStage();
        if (oldStage != null) {
            oldStage.removeListener(outsideTouchListener);
        }
        super.setStage(stage);

        // Removing before adding keeps the listener from being registered twice when the same
        // stage is set again.
        if (stage != null) {
            stage.removeListener(outsideTouchListener);
        }

        if (stage != null) {
            stage.addListener(outsideTouchListener);
        }
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();

        // Centres the divider horizontally with its bottom edge 2 units below the top; for an 800
        // by 300 group its bottom centre sits at (400, 298).
        divider.setPosition(getWidth() / 2f, getHeight() - 2, Align.bottom);
        background.setSize(getWidth(), getHeight());
        // Centres the carousel vertically: a group height of 300 and a carousel height of 200 give
        // y = 50; the carousel then spans the full width.
        guitarList.setY((getHeight() - guitarList.getHeight()) / 2f);
        guitarList.setWidth(getWidth());
    }


    /**
     * Holds the three inputs the constructor reads. All three must be set before a GuitarChooser
     * is built, because each getter throws an uninitialized-property exception while its field is
     * still null.
     */
    public static final class GuitarChooserStyle {
        public Drawable arrowBackground;
        public Drawable background;
        public List<GuitarSkinButton> guitars;

        @NotNull
        public final Drawable getArrowBackground() {
            Drawable drawable = arrowBackground;
            if (drawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrowBg");
                throw null;
            }
            return drawable;
        }

        public final void setArrowBackground(@NotNull Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "<set-?>");
            arrowBackground = drawable;
        }

        @NotNull
        public final Drawable getBackground() {
            Drawable drawable = background;
            if (drawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bg");
                throw null;
            }
            return drawable;
        }

        public final void setBackground(@NotNull Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "<set-?>");
            background = drawable;
        }

        @NotNull
        public final List<GuitarSkinButton> getGuitars() {
            List<GuitarSkinButton> list = guitars;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("guitars");
                throw null;
            }
            return list;
        }

        public final void setGuitars(@NotNull List<GuitarSkinButton> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            guitars = list;
        }
    }

    /**
     * onSkinSelected fires for each carousel selection, and onDismiss for each touch outside the
     * chooser's bounds.
     */
    public interface GuitarChooserListener {
        void onSkinSelected(@NotNull SkinType skin);
        void onDismiss();
    }
}
