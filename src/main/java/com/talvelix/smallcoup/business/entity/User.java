/*
 * Stores the logged-in user in the User table with profile, membership and counter fields. It also
 * builds a full avatar address from the shared host.
 */
package com.talvelix.smallcoup.business.entity;

import com.talvelix.smallcoup.business.contents.AppContents;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Description : 用户, 登录后保存在本地数据库 (只存一条)
 */
@Table(name = "User")
public class User implements Serializable {
    /**
     * Because autoGen is false, the id comes from the user data rather than from the table.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "token")
    private String token;
    @Column(name = "phone")
    private String phone;
    @Column(name = "name")
    private String name;
    @Column(name = "sex")
    private int sex;
    @Column(name = "birthday")
    private String birthday;
    @Column(name = "job")
    private int job;
    @Column(name = "hometown")
    private String hometown;
    @Column(name = "addr")
    private String addr;
    @Column(name = "recommend")
    private String recommend;
    @Column(name = "photo")
    private String photo;
    /**
     * AllWorkActivity.isLogin treats vip as membership: a value of zero or less sends the user to
     * the payment screen.
     */
    @Column(name = "vip")
    private int vip;
    @Column(name = "vipTime")
    private String vipTime;
    @Column(name = "bookTotal")
    private String bookTotal;
    @Column(name = "spaceTotal")
    private String spaceTotal;
    @Column(name = "ip")
    private String ip;
    private int fensNum;
    private int focusNum;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getBookTotal() {
        return bookTotal;
    }

    public void setBookTotal(String bookTotal) {
        this.bookTotal = bookTotal;
    }

    public String getSpaceTotal() {
        return spaceTotal;
    }

    public void setSpaceTotal(String spaceTotal) {
        this.spaceTotal = spaceTotal;
    }

    public String getIp() {
        return ip;
    }

    /** 头像的完整地址 */
    public String getHttpPhoto() {
        // Null, empty or already absolute paths are returned unchanged. The "http" prefix test
        // also matches https. Any other path gets HOST in front of it.
        if (photo == null || photo.isEmpty() || photo.startsWith("http")) {
            return photo;
        }
        // HOST is read at call time, so a host changed in settings applies at once. The join adds
        // no separator: with a HOST ending in "/", "img/a.png" becomes HOST followed by
        // "img/a.png".
        return AppContents.HOST + photo;
    }

    public int getFensNum() {
        return fensNum;
    }

    public int getFocusNum() {
        return focusNum;
    }
}
