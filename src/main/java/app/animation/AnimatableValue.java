/*
 * Contract for values that can build a KeyframeAnimation, expose their keyframes and report their
 * animation state.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
	BaseKeyframeAnimation createShape();
	
	List getKeyframes();
	
	boolean isAnimated();
}
