// Stand-in for Tencent IM's TIMGroupTipsElem (com.tencent.imsdk): a group system tip (join, quit, ...).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    private final int tipsType;

    public TIMGroupTipsElem(int tipsType) {
        this.tipsType = tipsType;
    }

    public int getTipsType() {
        return tipsType;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
