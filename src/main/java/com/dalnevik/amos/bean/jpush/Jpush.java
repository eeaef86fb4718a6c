/*
 * greenDAO entity for one stored push message, holding the raw payload string, its arrival time
 * and a read flag. The four-argument constructor sets every column. The empty constructor and the
 * setters serve greenDAO when rows are loaded.
 */
package com.dalnevik.amos.bean.jpush;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A received push message: jpushData is the JSON of a MessageVo, read tells the unread count apart.
 */
@Entity
public class Jpush {
    /**
     * Passing null as id to the full constructor leaves key assignment to the autoincrement.
     */
    @Id(autoincrement = true)
    private Long id;
    private String jpushData;
    private long pushTime;
    /**
     * A primitive, so it defaults to false (unread) when the empty constructor is used.
     */
    private boolean read;

    public Jpush(Long id, String jpushData, long pushTime, boolean read) {
        this.id = id;
        this.jpushData = jpushData;
        this.pushTime = pushTime;
        this.read = read;
    }

    public Jpush() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJpushData() {
        return jpushData;
    }

    public void setJpushData(String jpushData) {
        this.jpushData = jpushData;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
