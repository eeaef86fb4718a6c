/*
 * greenDAO entity that stores one device snapshot for one user. The mapping constructor turns a
 * DeviceVo into JSON with Gson, copies its nickname into its own column so it can be read without
 * parsing, and stamps posttime with the current wall-clock milliseconds. The empty constructor and
 * the setters let greenDAO fill instances when rows are read back.
 */
package com.dalnevik.amos.bean.device;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A BLE device kept on this phone for one user (uid): the whole DeviceVo as JSON, keyed by MAC.
 */
@Entity
public class DeviceDbVo {
    /**
     * A null id lets greenDAO assign the next autoincrement key on insert; the boxed Long is what
     * allows that null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String mac;
    private long uid;
    private long posttime;
    private String json;
    private String nickname;

    /**
     * deviceVo must not be null, because getNickname is called on it after serialization.
     */
    public DeviceDbVo(String mac, long uid, DeviceVo deviceVo) {
        this.mac = mac;
        this.uid = uid;
        // Epoch milliseconds from the device clock at construction, not the time of any later
        // insert or update.
        this.posttime = System.currentTimeMillis();
        // The whole object is stored as text, so later changes to DeviceVo's fields change what
        // older rows deserialize into.
        this.json = new Gson().toJson(deviceVo);
        this.nickname = deviceVo.getNickname();
    }

    public DeviceDbVo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
