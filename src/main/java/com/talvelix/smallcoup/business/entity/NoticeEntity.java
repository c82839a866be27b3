/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.talvelix.smallcoup.business.entity;

public class NoticeEntity {
}
