/*
 * Immutable value object holding what the finish screen shows: the continue-button mode, song
 * title and author, score and star count, handed whole to FinishScreenView.showParams. Equality,
 * hashing and toString cover all five fields.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.game.hud.FinishActorsBuilder.ContinueMode;

import kotlin.jvm.internal.Intrinsics;

public final class FinishScreenParams {
    private final ContinueMode nextButtonType;
    private final String songTitle;
    private final String songAuthor;
    private final int scores;
    private final int starsCount;

    public final ContinueMode getNextButtonType() {
        return this.nextButtonType;
    }

    public final int getScores() {
        return this.scores;
    }

    public final String getSongAuthor() {
        return this.songAuthor;
    }

    public final String getSongTitle() {
        return this.songTitle;
    }

    public final int getStarsCount() {
        return this.starsCount;
    }

    public FinishScreenParams(ContinueMode nextButtonType, String songTitle, String songAuthor, int scores, int starsCount) {
        this.nextButtonType = nextButtonType;
        this.songTitle = songTitle;
        this.songAuthor = songAuthor;
        this.scores = scores;
        this.starsCount = starsCount;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // FinishScreenParams with equal fields, and Intrinsics.areEqual treats two nulls as equal.
        if (this != o) {
            if (o instanceof FinishScreenParams) {
                FinishScreenParams other = (FinishScreenParams)o;
                if (Intrinsics.areEqual(this.nextButtonType, other.nextButtonType) && Intrinsics.areEqual(this.songTitle, other.songTitle) && Intrinsics.areEqual(this.songAuthor, other.songAuthor) && this.scores == other.scores && this.starsCount == other.starsCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and each step multiplies by 31 with silent int wraparound. For
        // example, all three objects null with scores 10 and stars 3 give 0, then 0, then
        // (0*31+10)*31+3 = 313.
        ContinueMode nextButtonType = this.nextButtonType;
        int result = (nextButtonType != null ? nextButtonType.hashCode() : 0) * 31;
        String text = this.songTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.songAuthor;
        return ((result + (text != null ? text.hashCode() : 0)) * 31 + this.scores) * 31 + this.starsCount;
    }

    @Override
    public String toString() {
        ContinueMode nextButtonType = this.nextButtonType;
        // A null title or author prints as the text null.
        return "FinishScreenParams(nextButtonType=" + nextButtonType + ", songTitle=" + this.songTitle + ", songAuthor=" + this.songAuthor + ", scores=" + this.scores + ", starsCount=" + this.starsCount + ")";
    }
}
