/*
 * Builds the pause-menu SongMenuGroup from a positional font array, the game atlas, a ripple
 * drawable and localized strings. Each build call fills a new SongMenuGroup.Style with the menu
 * titles and the given song title and author. The play-button flag goes straight to the group's
 * constructor.
 */
package com.dradario.guitar.game.hud;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dradario.guitar.q.j.widgets.SongMenuGroup;
import app.assets.generated.FontAsset;
import app.assets.managed.AtlasAsset;
import app.localization.Localizer;
import com.dradario.core.ui.designer.actor.ActorDesigner;
import com.dradario.core.ui.utils.Drawables;

public final class PauseActorsBuilder {
    private final ActorDesigner actorDesigner;
    /**
     * Read by index in build, where 0 is the general font, 1 the title font and 2 the song-author
     * font. Fewer than three entries throw ArrayIndexOutOfBoundsException.
     */
    private final FontAsset[] fonts;
    private final Localizer translator;
    private final AtlasAsset gameAtlas;
    private final TextureRegionDrawable rippleTexture;

    public PauseActorsBuilder(ActorDesigner actorDesigner, FontAsset[] fonts, Localizer translator, AtlasAsset gameAtlas, TextureRegionDrawable rippleTexture) {
        super();
        this.actorDesigner = actorDesigner;
        this.fonts = fonts;
        this.translator = translator;
        this.gameAtlas = gameAtlas;
        this.rippleTexture = rippleTexture;
    }

    /**
     * Same region and numbers as FinishActorsBuilder.buildButtonBackground.
     */
    private final Drawable createBackground() {
        return Drawables.ninepatch(
                gameAtlas.findRegion("pause_view_btn_bg"),
                32,
                32,
                20,
                40
        );
    }

    public final SongMenuGroup build(String songTitle, String songAuthor, boolean arePlayButtonsEnabled) {
        SongMenuGroup.Style style = new SongMenuGroup.Style();
        style.setRipple(rippleTexture);
        style.setFont(fonts[0]);
        style.setTitleFont(fonts[1]);
        style.setSongAuthorFont(fonts[2]);
        style.setButtonBg(createBackground());
        style.setTitle(translator.getString("game_screen_pause_title"));
        style.setNewSongTitle(translator.getString("game_screen_pause_new_song"));
        style.setRestartTitle(translator.getString("game_screen_pause_restart"));
        style.setPlayTitle(translator.getString("game_screen_pause_play"));
        style.setResumeTitle(translator.getString("game_screen_pause_resume"));
        style.setSkipTitle(translator.getString("game_screen_pause_skip"));
        style.setSongTitle(songTitle);
        style.setSongAuthor(songAuthor);
        return new SongMenuGroup(style, actorDesigner, arePlayButtonsEnabled);
    }
}
