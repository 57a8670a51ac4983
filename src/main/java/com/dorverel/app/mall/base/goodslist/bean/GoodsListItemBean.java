/*
 * Gson target for a paged goods list answer. data holds page, total and the list of items, each
 * with id, title, picture, price, original price, sales, score and shop name. Only getters exist,
 * so fields are set from JSON keys of the same names. A missing key leaves 0 or null, and that
 * includes a null list.
 */
package com.dorverel.app.mall.base.goodslist.bean;

import java.util.List;

/**
 * 商品分页列表
 */
public class GoodsListItemBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private int total;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * GoodsListAdapter serializes this whole object to JSON, and StoreGoodsDetailFragment
         * reads it back. Renaming a field therefore changes both the wire keys and that hand-off.
         */
        public static class ListBean {
            private String goods_id;
            private String title;
            private String pic;
            private double price;
            private double line_price;
            private int sale_num;
            private double score;
            private String shop_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public double getPrice() {
                return price;
            }

            public double getLine_price() {
                return line_price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public double getScore() {
                return score;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
