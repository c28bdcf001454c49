/*
 * Declares the view contract for the songbook purchase screen: showing a song title and a
 * SongbookInfo bundle of purchase texts. SongbookInfo and SplitScreenParams are immutable value
 * holders. Their equals, hashCode and toString cover every field, so two instances built from
 * equal strings compare equal and hash alike. SplitScreenParams carries the song author and title
 * as screen parameters.
 */
package com.dradario.guitar.splitscreen;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.screen.list.ItemData;
import app.screens.ScreenParams;

public interface SongbookView extends ItemData {

    void showSongTitle(@NotNull String title);

    void showPurchaseInfo(@NotNull SongbookInfo songbookInfo);

    /**
     * Holds the purchase offer texts: seven strings plus a list of bullet-point titles. Five
     * fields have getters; startTrialButtonTitle, subTitle and cancelTitle take part only in
     * equals, hashCode and toString.
     */
    public static final class SongbookInfo {
        private final java.lang.String songbookButtonTitle;

        @NotNull
        public final java.lang.String getSongbookButtonTitle() {
            return this.songbookButtonTitle;
        }

        private final java.lang.String availableTitle;

        @NotNull
        public final java.lang.String getAvailableTitle() {
            return this.availableTitle;
        }

        private final java.lang.String startTrialButtonTitle;

        private final java.lang.String accessTitle;

        @NotNull
        public final java.lang.String getAccessTitle() {
            return this.accessTitle;
        }

        private final java.lang.String subTitle;

        /**
         * The list is stored as passed, not copied, so later changes made through the caller's
         * reference show up here and change equals and hashCode results.
         */
        private final java.util.List<java.lang.String> pointsTitles;

        @NotNull
        public final java.util.List<java.lang.String> getPointsTitles() {
            return this.pointsTitles;
        }

        private final java.lang.String cancelTitle;

        private final java.lang.String price;

        @NotNull
        public final java.lang.String getPrice() {
            return this.price;
        }

        /**
         * Every argument is checked before any field is set, so a null argument throws and no
         * instance with a null field can exist.
         */
        public SongbookInfo(@NotNull java.lang.String songbookBtnTitle, @NotNull java.lang.String availableTitle, @NotNull java.lang.String startTrialBtnTitle, @NotNull java.lang.String accessTitle, @NotNull java.lang.String subTitle, @NotNull java.util.List<java.lang.String> pointsTitles, @NotNull java.lang.String cancelTitle, @NotNull java.lang.String price) {
            Intrinsics.checkParameterIsNotNull(songbookBtnTitle, "songbookBtnTitle");
            Intrinsics.checkParameterIsNotNull(availableTitle, "availableTitle");
            Intrinsics.checkParameterIsNotNull(startTrialBtnTitle, "startTrialBtnTitle");
            Intrinsics.checkParameterIsNotNull(accessTitle, "accessTitle");
            Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
            Intrinsics.checkParameterIsNotNull(pointsTitles, "pointsTitles");
            Intrinsics.checkParameterIsNotNull(cancelTitle, "cancelTitle");
            Intrinsics.checkParameterIsNotNull(price, "price");
            this.songbookButtonTitle = songbookBtnTitle;
            this.availableTitle = availableTitle;
            this.startTrialButtonTitle = startTrialBtnTitle;
            this.accessTitle = accessTitle;
            this.subTitle = subTitle;
            this.pointsTitles = pointsTitles;
            this.cancelTitle = cancelTitle;
            this.price = price;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference returns true at once. Otherwise the other object must be a
            // SongbookInfo whose eight fields all match under Intrinsics.areEqual, which is a
            // null-safe equals.
            if (this != o) {
                if (o instanceof SongbookInfo) {
                    SongbookInfo other = (SongbookInfo) o;
                    if (Intrinsics.areEqual(songbookButtonTitle, other.songbookButtonTitle)
                            && Intrinsics.areEqual(availableTitle, other.availableTitle)
                            && Intrinsics.areEqual(startTrialButtonTitle, other.startTrialButtonTitle)
                            && Intrinsics.areEqual(accessTitle, other.accessTitle)
                            && Intrinsics.areEqual(subTitle, other.subTitle)
                            && Intrinsics.areEqual(pointsTitles, other.pointsTitles)
                            && Intrinsics.areEqual(cancelTitle, other.cancelTitle)
                            && Intrinsics.areEqual(price, other.price)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, using 0 for null. For just
            // two fields a and b, this gives a.hashCode()*31 + b.hashCode(). Int overflow wraps,
            // as Java arithmetic does.
            int result = (songbookButtonTitle != null ? songbookButtonTitle.hashCode() : 0) * 31;
            result = (result + (availableTitle != null ? availableTitle.hashCode() : 0)) * 31;
            result = (result + (startTrialButtonTitle != null ? startTrialButtonTitle.hashCode() : 0)) * 31;
            result = (result + (accessTitle != null ? accessTitle.hashCode() : 0)) * 31;
            result = (result + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
            result = (result + (pointsTitles != null ? pointsTitles.hashCode() : 0)) * 31;
            result = (result + (cancelTitle != null ? cancelTitle.hashCode() : 0)) * 31;
            return result + (price != null ? price.hashCode() : 0);
        }

        @Override
        public java.lang.String toString() {
            // The text starts with Fields( and uses the constructor's parameter names, such as
            // songbookBtnTitle, rather than the field names.
            return "Fields(songbookBtnTitle=" + songbookButtonTitle + ", availableTitle=" + availableTitle
                    + ", startTrialBtnTitle=" + startTrialButtonTitle + ", accessTitle=" + accessTitle
                    + ", subTitle=" + subTitle + ", pointsTitles=" + pointsTitles + ", cancelTitle=" + cancelTitle
                    + ", price=" + price + ")";
        }

    }

    /**
     * Immutable author and title pair used as screen parameters. Two instances are equal when both
     * strings are equal.
     */
    public static final class SplitScreenParams implements ScreenParams {
        @NotNull
        private final java.lang.String songAuthor;

        @NotNull
        public final java.lang.String getSongAuthor() {
            return this.songAuthor;
        }

        @NotNull
        private final java.lang.String songTitle;

        @NotNull
        public final java.lang.String getSongTitle() {
            return this.songTitle;
        }

        public SplitScreenParams(@NotNull java.lang.String songAuthor, @NotNull java.lang.String songTitle) {
            Intrinsics.checkParameterIsNotNull(songAuthor, "songAuthor");
            Intrinsics.checkParameterIsNotNull(songTitle, "songTitle");
            this.songAuthor = songAuthor;
            this.songTitle = songTitle;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SplitScreenParams) {
                    SplitScreenParams other = (SplitScreenParams) o;
                    if (Intrinsics.areEqual(songAuthor, other.songAuthor)
                            && Intrinsics.areEqual(songTitle, other.songTitle)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: author "a" (hash 97) and title "b" (hash 98) give 97*31 + 98 = 3105.
            int result = (songAuthor != null ? songAuthor.hashCode() : 0) * 31;
            return result + (songTitle != null ? songTitle.hashCode() : 0);
        }

        @Override
        public java.lang.String toString() {
            return "SplitScreenParams(songAuthor=" + songAuthor + ", songTitle=" + songTitle + ")";
        }

    }
}
