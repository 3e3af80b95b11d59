/*
 * Holds a time reading from the server: a long currentTime plus two strings, date and
 * lunarExpression, with getters, setters and a toString that lists all three.
 */
package com.jd.jtc.data.model;

public class ServerTime {
    /**
     * This class stores whatever long is set and does not fix its unit or epoch.
     */
    public long currentTime;
    public String date;
    public String lunarExpression;

    public long getCurrentTime() {
        return currentTime;
    }

    public String getDate() {
        return date;
    }

    public String getLunarExpression() {
        return lunarExpression;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLunarExpression(String lunarExpression) {
        this.lunarExpression = lunarExpression;
    }

    @Override
    public String toString() {
        return "ServerTime{" +
                "currentTime=" + currentTime +
                ", date='" + date + '\'' +
                ", lunarExpression='" + lunarExpression + '\'' +
                '}';
    }
}
