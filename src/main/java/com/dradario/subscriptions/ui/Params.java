/*
 * An immutable set of eleven look settings that travels between components as a Parcelable.
 * writeToParcel writes the fields as ints in declaration order, and CREATOR reads them back in the
 * same order straight into the constructor. Field order, write order and constructor parameter
 * order must therefore all match: swapping two writes silently swaps two settings. Booleans travel
 * as 1 or 0.
 */
package com.dradario.subscriptions.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the subscription screen looks: background and crown drawables, the colors of the cards,
 * their buttons, the title, the advantage bullets and the special-offer badge, whether the cards
 * have borders and whether the trial card shows its trial group.
 */
public final class Params implements Parcelable {
    private final int backgroundRes;
    private final int crownRes;
    private final int leftCardColor;
    private final int rightCardColor;
    private final int leftButtonColor;
    private final int rightButtonColor;
    private final int titleColor;
    private final int bulletColor;
    private final int specialOfferColor;
    private final boolean bordersEnabled;
    private final boolean showTrialGroup;

    /**
     * CREATOR passes its reads to this constructor in this exact parameter order.
     */
    public Params(int backgroundRes, int crownRes, int leftCardColor, int rightCardColor, int leftButtonColor,
                  int rightButtonColor, int titleColor, int bulletColor, int specialOfferColor,
                  boolean bordersEnabled, boolean showTrialGroup) {
        this.backgroundRes = backgroundRes;
        this.crownRes = crownRes;
        this.leftCardColor = leftCardColor;
        this.rightCardColor = rightCardColor;
        this.leftButtonColor = leftButtonColor;
        this.rightButtonColor = rightButtonColor;
        this.titleColor = titleColor;
        this.bulletColor = bulletColor;
        this.specialOfferColor = specialOfferColor;
        this.bordersEnabled = bordersEnabled;
        this.showTrialGroup = showTrialGroup;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getCrownRes() {
        return crownRes;
    }

    public int getLeftCardColor() {
        return leftCardColor;
    }

    public int getRightCardColor() {
        return rightCardColor;
    }

    public int getLeftButtonColor() {
        return leftButtonColor;
    }

    public int getRightButtonColor() {
        return rightButtonColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getBulletColor() {
        return bulletColor;
    }

    public int getSpecialOfferColor() {
        return specialOfferColor;
    }

    public boolean getBordersEnabled() {
        return bordersEnabled;
    }

    public boolean getShowTrialGroup() {
        return showTrialGroup;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(backgroundRes);
        out.writeInt(crownRes);
        out.writeInt(leftCardColor);
        out.writeInt(rightCardColor);
        out.writeInt(leftButtonColor);
        out.writeInt(rightButtonColor);
        out.writeInt(titleColor);
        out.writeInt(bulletColor);
        out.writeInt(specialOfferColor);
        // Booleans are written as 1 or 0 and read back as != 0, so any nonzero value reads as
        // true.
        out.writeInt(bordersEnabled ? 1 : 0);
        out.writeInt(showTrialGroup ? 1 : 0);
    }

    public static final Creator<Params> CREATOR = new Creator<Params>() {
        @Override
        public Params createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the eleven reads happen in the order they
            // were written.
            return new Params(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public Params[] newArray(int size) {
            // Parcel uses this to build typed arrays when it reads a list or array of Params.
            return new Params[size];
        }
    };
}
