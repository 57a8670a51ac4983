/*
 * Mutable holder of four int paging values, each 0 until its setter runs; no setter checks ranges,
 * so for example a current page past the last page is kept as given.
 */
package com.dorverel.app.lib_common_ui.activity.bean;

/**
 * 分页信息: 当前页, 最后一页, 总记录数, 每页条数
 */
public class Pages {
    private int currentPage;
    private int lastPage;
    private int total;
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
