/*
 * The rewarded uses left for one day: the date they were granted (BitmapFiles.formatCurrentDate)
 * and the count left. PrefsStore keeps it; the home screen refills it to 2 on a new date.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public final class UserReward {
    private final String date;
    private int count;

    public UserReward(String date, int count) {
        this.date = date;
        this.count = count;
    }

    public final String getDate() {
        return date;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
