/*
 * Package-private callback taking a scale, a rotation angle and a rotation speed.
 */
package com.talvelix.smallcoup.business.view.photoview;

interface OnRotateListener {
	public void onRotate(float mScale, float rotateDegrees, float rotateDegreesSpeed);
}
