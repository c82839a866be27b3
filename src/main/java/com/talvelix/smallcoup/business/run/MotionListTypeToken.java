/*
 * Gson type token that carries List<MotionEntity> so Gson can rebuild that generic list.
 */
package com.talvelix.smallcoup.business.run;

import com.google.gson.reflect.TypeToken;
import com.talvelix.smallcoup.business.entity.MotionEntity;

import java.util.List;

class MotionListTypeToken extends TypeToken<List<MotionEntity>> {
}
