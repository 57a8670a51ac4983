/*
 * Contract for views that are refreshed from a BaseViewObject, which may throw
 * ComponnentException, and that set their own visibility and background color.
 */
package com.callario.lib_component.view.base;

import com.callario.lib_component.base.exception.ComponnentException;
import com.callario.lib_component.bean.base.BaseViewObject;

public interface BaseVewImp {
    /**
     * page: 更新当前View
     */
    void updateView(BaseViewObject item) throws ComponnentException;
    void setVisibility(int visibility);
    void setViewBackGroundColor(int color);
}
