/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: the shape of a highlight.
 */
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        RECTANGLE
    }
}
