/*
 * Contract for values that can build a KeyframeAnimation, expose their keyframes and report their
 * animation state.
 */
package app.animation;

import app.keyframe.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
	KeyframeAnimation createShape();
	
	List getKeyframes();
	
	boolean isAnimated();
}
