/*
 * Holds one blood-pressure record: an id, systolic and diastolic values, and a date. The history
 * adapter scales the date from seconds to milliseconds before formatting it.
 */
package com.sm.bloodsugartracker.datalayers.storage.entity;

import java.io.Serializable;

public class Pressure implements Serializable {

    private int id;
    private int diastolic;
    private int systolic;
    /**
     * Seconds. For example, 120 is shown as 120,000 ms.
     */
    private long date;

    public long getDate() {
        return date;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getId() {
        return id;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }
}
