/*
 * Turns a keyframe list into one of several keyframe animation kinds, chosen by the type code
 * given at construction. The list is stored through the AnimatableBase constructor and read back
 * as value.
 */
package app.animation;

import app.animatable.AnimatableBase;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ListKeyframeAnimation;
import app.keyframe.MultiKeyframeAnimation;
import app.keyframe.VariantKeyframeAnimation;

import java.util.List;

public final class ShapeKeyframeFactory extends AnimatableBase {
	public final int type;
	
	public ShapeKeyframeFactory(int type, List list) {
		super(4, list);
		this.type = type;
	}
	
	@Override
	public final KeyframeAnimation createAnimation() {
		// type picks both the class and its first argument, e.g. type 2 gives
		// MultiKeyframeAnimation(1, list). Any type outside 0 to 5 falls to
		// MultiKeyframeAnimation(2, list).
		switch (type) {
			case 0:
				return new MultiKeyframeAnimation(0, (List) value);
			case 1:
				return new VariantKeyframeAnimation(0, (List) value);
			case 2:
				return new MultiKeyframeAnimation(1, (List) value);
			case 3:
				return new VariantKeyframeAnimation(1, (List) value);
			case 4:
				return new VariantKeyframeAnimation(2, (List) value);
			case 5:
				return new ListKeyframeAnimation((List) value);
			default:
				return new MultiKeyframeAnimation(2, (List) value);
		}
	}
}
