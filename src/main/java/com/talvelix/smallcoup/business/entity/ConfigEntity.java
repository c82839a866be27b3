/*
 * Stores one local config row in the ConfigEntity table: an int id, a text value and an optional
 * type tag.
 */
package com.talvelix.smallcoup.business.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Description : 本地配置项 (id 见各调用处, type 可按类型查询)
 */
@Table(name = "ConfigEntity")
public class ConfigEntity {
    /**
     * Because autoGen is false, the id is never generated, so every caller must choose its own id.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "content")
    private String content;
    @Column(name = "type")
    private String type;

    public ConfigEntity() {
    }

    public ConfigEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public ConfigEntity(int id, String content, String type) {
        this(id, content);
        this.type = type;
    }

    public String getContent() {
        return content;
    }
}
