/*
 * Combines two separately animated dimensions into one path animation: createShape builds an
 * animation from each ShapeConverter and joins them in a SplitDimensionPathAnimation. It exposes
 * no keyframe list of its own.
 */
package app.animation;

import app.keyframe.DimensionKeyframeAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.SplitDimensionPathAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPath implements AnimatableValue {
	public final ShapeConverter xDimension;
	public final ShapeConverter yDimension;
	
	public AnimatableSplitDimensionPath(ShapeConverter xDimensionAnimation, ShapeConverter yDimensionAnimation) {
		this.xDimension = xDimensionAnimation;
		this.yDimension = yDimensionAnimation;
	}
	
	@Override
	public final KeyframeAnimation createShape() {
		KeyframeAnimation xAnimation = this.xDimension.createAnimation();
		KeyframeAnimation yAnimation = this.yDimension.createAnimation();
		// These casts always hold because ShapeConverter.createAnimation only ever returns a
		// DimensionKeyframeAnimation.
		DimensionKeyframeAnimation xDimensionAnimation = (DimensionKeyframeAnimation) xAnimation;
		DimensionKeyframeAnimation yDimensionAnimation = (DimensionKeyframeAnimation) yAnimation;
		return new SplitDimensionPathAnimation(xDimensionAnimation, yDimensionAnimation);
	}
	
	@Override
	public final List getKeyframes() {
		// Always throws, because the keyframes live in the two dimension converters and not in
		// this combined value.
		throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
	}
	
	@Override
	public final boolean isAnimated() {
		return !(xDimension.isStatic() && yDimension.isStatic());
	}
}
