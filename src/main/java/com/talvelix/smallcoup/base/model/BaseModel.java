package com.talvelix.smallcoup.base.model;

import java.io.Serializable;

/**
 * Description : 数据模型的基类
 */
public abstract class BaseModel implements Serializable {

    protected abstract boolean isCorrect();
}
