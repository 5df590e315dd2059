/*
 * Stand-in for the closed document SDK's page handle (com.artifex.solib.SOPage): the page number and its text.
 */
package com.artifex.solib;

public class SOPage {
    private final int number;
    private final String text;

    public SOPage(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public int getPageNumber() { return number; }
    public String getText() { return text; }
}
