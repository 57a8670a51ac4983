/*
 * Response of the message list request: code and msg at the top, with data holding the page
 * number, the total and the list of messages. Every field has a getter and a setter, so the object
 * can be filled by a parser or built by hand. Each MsgContent is what MessageService.insertMessage
 * turns into a local MessageInfo row.
 */
package com.callario.lib_msg_notification.index.bean;

import java.util.ArrayList;

/**
 * 消息列表接口返回：data 为 {page,total,list}。
 */
public class MsgContentBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Page number returned with the list; MessageService always asks for page 1.
         */
        private int page;
        private int total;
        /**
         * Declared as ArrayList, not List, so the setter needs that concrete type; it stays null
         * when never set.
         */
        private ArrayList<MsgContent> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<MsgContent> getList() {
            return list;
        }

        public void setList(ArrayList<MsgContent> list) {
            this.list = list;
        }
    }

    /**
     * 一条消息
     */
    public static class MsgContent {
        /**
         * Server-side message id kept as a string; it becomes MessageInfo.msg_id, the unique key
         * of the local table.
         */
        private String id;
        private String title;
        private String content;
        //消息类型
        private int type;
        /**
         * Creation time kept as the raw string, not parsed into a date.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
