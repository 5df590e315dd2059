/*
 * AnimatableBase whose createAnimation always wraps its stored value, cast to a List, in a
 * DimensionKeyframeAnimation. A value that is not a list fails that cast.
 */
package app.animation;

import app.animatable.AnimatableBase;
import app.keyframe.DimensionKeyframeAnimation;
import app.keyframe.KeyframeAnimation;

import java.util.List;

public final class ShapeConverter extends AnimatableBase {
	public ShapeConverter(int i, Object o) {
		super(i, o);
	}
	
	@Override
	public final KeyframeAnimation createAnimation() {
		return new DimensionKeyframeAnimation((List) value);
	}
}
