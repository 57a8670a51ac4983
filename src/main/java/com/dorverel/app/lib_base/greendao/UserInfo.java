/*
 * Plain greenDAO entity holding the signed-in user's profile, token and push tags. UserInfoDao
 * maps its nine fields to the USER_INFO table columns in declaration order and reads them back
 * through the full constructor or through the setters. The push_tags array is kept as a JSON text
 * column through StringArrayConverter.
 */
package com.dorverel.app.lib_base.greendao;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户信息（本地只存当前登录用户一条），同时也是登录接口返回的 data。
 */
@Entity
public class UserInfo {
    /**
     * Nullable primary key mapped to the _id column; when it is null on insert, the DAO leaves it
     * unbound so SQLite assigns a row id, which is then written back through setId.
     */
    @Id
    private Long id;
    //用户编号，用作推送别名
    private String no;
    private String phone;
    private String nickname;
    private String avatar;
    private String token;
    //1：还未填写邀请码
    private int is_skip;
    private String invite_code;
    //推送标签
    @Convert(converter = StringArrayConverter.class, columnType = String.class)
    private String[] push_tags;

    /**
     * Argument order matches the column indexes 0 to 8 that UserInfoDao.readEntity passes, so
     * reordering either side would swap values of the same type.
     */
    public UserInfo(Long id, String no, String phone, String nickname, String avatar,
                    String token, int is_skip, String invite_code, String[] push_tags) {
        this.id = id;
        this.no = no;
        this.phone = phone;
        this.nickname = nickname;
        this.avatar = avatar;
        this.token = token;
        this.is_skip = is_skip;
        this.invite_code = invite_code;
        this.push_tags = push_tags;
    }

    /**
     * Leaves every field null or 0, for callers that fill it through the setters.
     */
    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNo() {
        return this.no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_skip() {
        return this.is_skip;
    }

    public void setIs_skip(int is_skip) {
        this.is_skip = is_skip;
    }

    public String getInvite_code() {
        return this.invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String[] getPush_tags() {
        return this.push_tags;
    }

    public void setPush_tags(String[] push_tags) {
        this.push_tags = push_tags;
    }
}
