/*
 * Holds one heart-rate record: an id, a date, and a rate and an age for each of three groups,
 * female, male and child. The history adapter treats a rate of 0 as no reading for that group and
 * hides its section. It also multiplies date by 1000 before formatting, so date holds seconds.
 */
package com.sm.bloodsugartracker.datalayers.storage.entity;

import java.io.Serializable;

public class Heart implements Serializable {

    /**
     * The key that the delete-by-id and per-group update calls take.
     */
    private int id;
    private int female;
    private int male;
    private int child;
    private long date;
    private int maleage;
    private int childage;
    private int femaleage;


    public int getChild() {
        return child;
    }

    public int getChildage() {
        return childage;
    }

    public long getDate() {
        return date;
    }

    public int getFemaleage() {
        return femaleage;
    }

    public int getFemale() {
        return female;
    }

    public int getId() {
        return id;
    }

    public int getMale() {
        return male;
    }

    public int getMaleage() {
        return maleage;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setChildage(int childage) {
        this.childage = childage;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFemaleage(int femaleage) {
        this.femaleage = femaleage;
    }

    public void setFemale(int female) {
        this.female = female;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public void setMaleage(int maleage) {
        this.maleage = maleage;
    }
}
