/*
 * Holds one glucose record: an id, a pre-meal value, a post-meal value and a date in seconds. The
 * history adapter multiplies the date by 1000 before formatting it.
 */
package com.sm.bloodsugartracker.datalayers.storage.entity;

import java.io.Serializable;

public class Task implements Serializable {

    private int id;
    /**
     * Shown in the first value column of the glucose history row.
     */
    private int premealno;
    private int postmealno;
    private long date;

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getPostmealno() {
        return postmealno;
    }

    public int getPremealno() {
        return premealno;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostmealno(int postmealno) {
        this.postmealno = postmealno;
    }

    public void setPremealno(int premealno) {
        this.premealno = premealno;
    }
}
