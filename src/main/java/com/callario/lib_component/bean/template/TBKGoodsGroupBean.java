/*
 * Data for a goods component in three parts: content_style for how each item looks, global_element
 * for the platform and layout, and goods for which goods to load. Every field is private with only
 * a getter, so a missing part reads as null and a missing number reads as 0. For the display
 * switches, 0 means hidden. Style inherits the base margins and int background color, while its
 * own colors are strings, so two color forms meet in one object.
 */
package com.callario.lib_component.bean.template;

import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.element.ContentStyle;

import java.util.List;

/**
 * 淘客商品组件模板数据(TBKGoodsGroupView, TBKGoodsListView 共用).
 * 样式里的 key 为显示开关: 1 显示, 其他不显示.
 */
public class TBKGoodsGroupBean extends BaseViewObject {
    /**
     * Also carries the inherited ContentStyle margins, background color and top and bottom radii,
     * read through this same object.
     */
    private ContentStyleBean content_style;
    private GlobalElementBean global_element;
    private GoodsBean goods;

    public ContentStyleBean getContent_style() {
        return content_style;
    }

    public GlobalElementBean getGlobal_element() {
        return global_element;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * 样式: 尺寸为 dp, 颜色为 "#RRGGBB" 串.
     */
    public static class ContentStyleBean extends ContentStyle {
        /**
         * A single radius, separate from the inherited border_radio_top and border_radio_bottom.
         */
        private int border_radius;
        /**
         * The general padding sits beside the per-side values below; nothing in this class
         * combines them.
         */
        private int padding;
        private int padding_top;
        private int padding_bottom;
        private int padding_left_and_right;
        private String goods_color;
        private String title_color;
        /**
         * Despite the name this is a whole TextStyleBean holding a display switch, a color string
         * and prefix text, not just a color.
         */
        private TextStyleBean sell_price_color;
        private TextStyleBean line_price_color;
        /**
         * Sales count element with the same shape as the price elements, so it also shows only
         * when its key is 1.
         */
        private TextStyleBean goods_sales;
        /**
         * Shop name element: a key switch and a color like the text elements, plus an image whose
         * url may be null.
         */
        private ShopNameBean shop_name;
        //优惠券显示开关
        private int coupon_style;
        //预估佣金显示开关
        private int brokerage_style;

        public int getBorder_radius() {
            return border_radius;
        }

        public int getPadding() {
            return padding;
        }

        public int getPadding_top() {
            return padding_top;
        }

        public int getPadding_bottom() {
            return padding_bottom;
        }

        public int getPadding_left_and_right() {
            return padding_left_and_right;
        }

        public String getGoods_color() {
            return goods_color;
        }

        public String getTitle_color() {
            return title_color;
        }

        public TextStyleBean getSell_price_color() {
            return sell_price_color;
        }

        public TextStyleBean getLine_price_color() {
            return line_price_color;
        }

        public TextStyleBean getGoods_sales() {
            return goods_sales;
        }

        public ShopNameBean getShop_name() {
            return shop_name;
        }

        public int getCoupon_style() {
            return coupon_style;
        }

        public int getBrokerage_style() {
            return brokerage_style;
        }

        /**
         * 文字元素: 显示开关, 颜色, 前缀文字.
         */
        public static class TextStyleBean {
            /**
             * Compare with 1 to decide visibility; any other value, including the default 0, hides
             * the element.
             */
            private int key;
            private String color;
            private String text;

            public int getKey() {
                return key;
            }

            public String getColor() {
                return color;
            }

            public String getText() {
                return text;
            }
        }

        public static class ShopNameBean {
            private int key;
            private String color;
            private ImageBean image;

            public int getKey() {
                return key;
            }

            public String getColor() {
                return color;
            }

            public ImageBean getImage() {
                return image;
            }

            /**
             * Wraps a single url string, so the shop icon is read as
             * getShop_name().getImage().getUrl().
             */
            public static class ImageBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    /**
     * goods_type: 1 淘宝 2 京东 3 拼多多 4 唯品会; list_type: 1 两列, 其他一列;
     * show_type: 1 纵向列表, 2 横向滑动.
     */
    public static class GlobalElementBean {
        /**
         * Example: goods_type 2 with list_type 1 and show_type 1 asks for JD goods in a two-column
         * vertical list.
         */
        private int goods_type;
        private int list_type;
        private int show_type;

        public int getGoods_type() {
            return goods_type;
        }

        public int getList_type() {
            return list_type;
        }

        public int getShow_type() {
            return show_type;
        }
    }

    public static class GoodsBean {
        /**
         * Only a wrapper; the actual source settings sit one level down in use_goods.
         */
        private UseGoodsBean use_goods;

        public UseGoodsBean getUse_goods() {
            return use_goods;
        }

        /**
         * 商品来源: 排序(0..4), 条数, 分类.
         */
        public static class UseGoodsBean {
            private int sort;
            /**
             * Number of goods to fetch; reads as 0 when absent.
             */
            private int limit;
            /**
             * May be null or empty when no category is given; each entry wraps its ids in params.
             */
            private List<CategoryBean> category;

            public int getSort() {
                return sort;
            }

            public int getLimit() {
                return limit;
            }

            public List<CategoryBean> getCategory() {
                return category;
            }

            public static class CategoryBean {
                private ParamsBean params;

                public ParamsBean getParams() {
                    return params;
                }

                public static class ParamsBean {
                    /**
                     * Category level as an int, paired with category_id, which is a string rather
                     * than a number.
                     */
                    private int level;
                    private String category_id;

                    public int getLevel() {
                        return level;
                    }

                    public String getCategory_id() {
                        return category_id;
                    }
                }
            }
        }
    }
}
