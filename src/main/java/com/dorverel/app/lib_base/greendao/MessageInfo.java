/*
 * Local message row mapped by MessageInfoDao: an auto-increment local id plus the server fields
 * copied from MsgContentBean.MsgContent.
 */
package com.dorverel.app.lib_base.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 本地消息表的一条消息（服务器消息 id 唯一，重复同步时覆盖）。
 */
@Entity
public class MessageInfo {
    /**
     * Null until inserted; the DAO writes the SQLite row id back into it after the insert.
     */
    @Id(autoincrement = true)
    private Long id;
    //服务器消息id
    @Unique
    private String msg_id;
    private String title;
    private String content;
    /**
     * A primitive, so it maps to a NOT NULL column and reads back as 0 when never set.
     */
    private int type;
    private String create_time;

    /**
     * Argument order matches the column order the DAO reads in readEntity.
     */
    public MessageInfo(Long id, String msg_id, String title, String content, int type,
                       String create_time) {
        this.id = id;
        this.msg_id = msg_id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.create_time = create_time;
    }

    public MessageInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
