/*
 * Builds the end-of-song result widget from shared resources and per-result values. The
 * constructor stores fonts, atlas, background texture, viewport, ripple and particle effects, and
 * build may then be called once per result. Each build call fills a new ResultGroup.ResultStyle
 * with those resources, localized titles, atlas drawables, and the score, star count, song and
 * next-button mode from FinishScreenParams. It then passes the style, viewport and designer to a
 * new ResultGroup. ContinueMode chooses the next-button label, and FontSet carries the three fonts
 * with value equality.
 */
package com.dradario.guitar.game.hud;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dradario.guitar.effects.ParticleEffectResource;
import com.dradario.guitar.finishscreen.FinishScreenParams;
import com.dradario.guitar.q.j.widgets.ResultGroup;
import app.assets.generated.FontAsset;
import app.assets.managed.AtlasAsset;
import app.assets.managed.TextureAsset;
import app.localization.Localizer;
import com.dradario.core.ui.designer.actor.ActorDesigner;
import com.dradario.core.ui.viewport.CorrectedWidthViewport;
import com.dradario.core.ui.utils.Drawables;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class FinishActorsBuilder {
    private final ActorDesigner actorDesigner;
    private final TextureRegionDrawable ripple;
    private final FontSet fonts;
    private final Localizer translator;
    private final AtlasAsset gameAtlas;
    private final TextureAsset bgTexture;
    private final CorrectedWidthViewport viewport;
    private final ParticleEffectResource sparksParticle;
    private final ParticleEffectResource smokeParticle;
    private final List<ParticleEffectResource> fireworkParticles;

    public FinishActorsBuilder(ActorDesigner actorDesigner, TextureRegionDrawable ripple, FontSet fonts, Localizer translator, AtlasAsset gameAtlas, TextureAsset bgTexture, CorrectedWidthViewport viewport, ParticleEffectResource sparksParticle, ParticleEffectResource smokeParticle, List<ParticleEffectResource> fireworkParticles) {
        super();
        this.actorDesigner = actorDesigner;
        this.ripple = ripple;
        this.fonts = fonts;
        this.translator = translator;
        this.gameAtlas = gameAtlas;
        this.bgTexture = bgTexture;
        this.viewport = viewport;
        this.sparksParticle = sparksParticle;
        this.smokeParticle = smokeParticle;
        this.fireworkParticles = fireworkParticles;
    }

    /**
     * Uses the same atlas region and the same four numbers as PauseActorsBuilder.createBackground,
     * so the result and pause buttons share one background. The numbers go unchanged to
     * Drawables.ninepatch.
     */
    private final Drawable buildButtonBackground() {
        return Drawables.ninepatch(
            gameAtlas.findRegion("pause_view_btn_bg"),
            32,
            32, 20, 40);
    }

    private final Drawable createRegionDrawable(String region) {
        return Drawables.texture(gameAtlas.findRegion(region));
    }

    /**
     * Maps the mode to a localization key and resolves it through the translator, for example
     * TRIAL to "game_screen_start_trial". A null mode makes the switch throw NullPointerException.
     * The default branch is reached only by a ContinueMode constant that has no case here.
     */
    private final String getButtonLabel(ContinueMode mode) {
        String key;
        switch(mode) {
            case TRIAL:
                key = "game_screen_start_trial";
                break;

            case NEXT:
                key = "game_screen_next";
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        return this.translator.getString(key);
    }

    private final Drawable createRopeDrawable() {
        return Drawables.texture(gameAtlas.findRegion("rope"));
    }

    /**
     * Reads nothing back from the style after building it. Every value comes from the params or
     * the constructor fields, so two calls with equal params give styles with the same text and
     * numbers.
     */
    public final ResultGroup build(FinishScreenParams params) {
        ResultGroup.ResultStyle style = new ResultGroup.ResultStyle();
        style.setSongTitleFont(fonts.getSongTitleFont());
        style.setScoreFont(fonts.getScoreFont());
        style.setSongAuthorFont(fonts.getSongAuthorFont());
        style.setButtonBg(buildButtonBackground());
        style.setRippleTexture(ripple);
        style.setScoreTitle(translator.getString("game_screen_your_score"));
        style.setNewSongTitle(translator.getString("game_screen_song_book"));
        style.setRestartTitle(translator.getString("game_screen_pause_restart"));
        // The next-button type is read twice, once for the label here and once for
        // setNextButtonType below, so the label and the button mode always come from the same
        // value.
        style.setNextTitle(getButtonLabel(params.getNextButtonType()));
        style.setTotalScore(params.getScores());
        // The stars count from the params is stored as the style's toggle count.
        style.setToggleCount(params.getStarsCount());
        // getAsset is typed as Object here, so the cast throws ClassCastException if the managed
        // asset is not a Texture.
        Object texture = bgTexture.getAsset();
        style.setBgTexture((Texture)texture);
        style.setRopeImage(createRopeDrawable());
        style.setSparks(sparksParticle);
        style.setSmoke(smokeParticle);
        style.setFireworks(fireworkParticles);
        style.setNextButtonType(params.getNextButtonType());
        style.setShareBtnBg(createRegionDrawable("share_btn"));
        style.setStarDimBg(createRegionDrawable("star_dim"));
        style.setStarLightBg(createRegionDrawable("star_light"));
        style.setSongTitle(params.getSongTitle());
        style.setSongAuthor(params.getSongAuthor());
        return new ResultGroup(style, viewport, actorDesigner);
    }

    /**
     * Selects which localized label the result screen's next button shows.
     */
    public enum ContinueMode {
        NEXT,
        TRIAL
    }

    /**
     * Immutable holder for the three result-screen fonts, with equals, hashCode and toString built
     * from all three fields.
     */
    public final static class FontSet {

        private final FontAsset scoreFont;
        private final FontAsset songTitleFont;
        private final FontAsset songAuthorFont;

        public final FontAsset getScoreFont() {
            return scoreFont;
        }

        public final FontAsset getSongTitleFont() {
            return songTitleFont;
        }

        public final FontAsset getSongAuthorFont() {
            return songAuthorFont;
        }

        /**
         * The array order is score, song author, song title, which is not the constructor order.
         * Any caller that indexes the result depends on this order.
         */
        public final FontAsset[] toArray() {
            return new FontAsset[] {
                scoreFont,
                songAuthorFont,
                songTitleFont
            };
        }

        public FontSet(FontAsset scoreFont, FontAsset songTitleFont, FontAsset songAuthorFont) {
            this.scoreFont = scoreFont;
            this.songTitleFont = songTitleFont;
            this.songAuthorFont = songAuthorFont;
        }

        /**
         * Compares the three fonts with Objects.equals, so null fields count as equal to null.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FontSet) {
                    FontSet fontSet = (FontSet)other;
                    return Objects.equals(this.scoreFont, fontSet.scoreFont) && Objects.equals(this.songTitleFont, fontSet.songTitleFont) && Objects.equals(this.songAuthorFont, fontSet.songAuthorFont);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        /**
         * Combines the field hashes with multiplier 31 and uses 0 for null, matching equals. For
         * example, all three null gives 0.
         */
        @Override
        public int hashCode() {
            int result = this.scoreFont != null ? this.scoreFont.hashCode() : 0;
            result = result * 31 + (this.songTitleFont != null ? this.songTitleFont.hashCode() : 0);
            result = result * 31 + (this.songAuthorFont != null ? this.songAuthorFont.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Fonts(scoreFont=" + this.scoreFont + ", songTitleFont=" + this.songTitleFont + ", songAuthorFont=" + this.songAuthorFont + ")";
        }
    }
}
