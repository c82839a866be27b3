package com.talvelix.smallcoup.base.listener;

import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;

/**
 * Description : 网络请求回调: 服务器返回成功时 what 为 requestCode, 否则 what 不为 0, resultJson 为服务器的提示信息
 */
public abstract class OnHttpResponseCallBack implements OnHttpResponseListener {

    @Override
    public void onHttpResponse(int requestCode, String resultJson, Exception exception) {
        ResultBaseEntity entity = ResulJsonParse.getResultObj(resultJson);
        if (entity.isSuccess()) {
            response(requestCode, resultJson, exception);
        } else {
            response(entity.getStatus() == 0 ? -1 : entity.getStatus(), entity.getMsg(), exception);
        }
    }

    protected abstract void response(int what, String resultJson, Exception e);
}
