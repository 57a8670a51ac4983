package com.callario.lib_component.bean.base;

/**
 * 组件数据基类: 每个组件模板的数据(如 TBKGoodsGroupBean)都继承它, 交给 BaseVewImp.updateView.
 */
public class BaseViewObject {
}
