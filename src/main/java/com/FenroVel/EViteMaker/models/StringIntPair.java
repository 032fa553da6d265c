package com.FenroVel.EViteMaker.models;

/**
 * A saved page image and the database row id of its page.
 */
public class StringIntPair implements java.io.Serializable {
    public String first;
    public int second;

    public StringIntPair(String first, int second) {
        this.first = first;
        this.second = second;
    }
}
