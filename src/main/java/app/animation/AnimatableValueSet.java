/*
 * Immutable bundle of animatable properties plus a TranscoderRegistry, filled once through the
 * constructor and offered as a ContentFactory.
 */
package app.animation;

import app.content.ContentFactory;
import app.drawing.DrawingContent;
import app.layers.LayerBase;
import app.player.PlayerComposition;
import app.player.PlayerDrawable;

import image.transcode.TranscoderRegistry;

public final class AnimatableValueSet implements ContentFactory {
	public final AnimatableValue position;
	public final ShapeKeyframeFactory rotation;
	public final ShapeConverter opacity;
	public final ShapeKeyframeFactory size;
	public final ShapeConverter strokeWidth;
	public final ShapeConverter dashOffset;
	public final ShapeConverter trimStart;
	public final ShapeConverter trimEnd;
	public final TranscoderRegistry composition;
	
	/**
	 * Argument order differs from field order: the registry comes first, then position. The two
	 * ShapeKeyframeFactory arguments go to rotation and then size. The five ShapeConverter
	 * arguments go to opacity, strokeWidth, dashOffset, trimStart and trimEnd in that order.
	 * Swapping two arguments of the same type still compiles but silently mislabels the
	 * properties.
	 */
	public AnimatableValueSet(TranscoderRegistry transcoderRegistry, AnimatableValue animatableValue, ShapeKeyframeFactory shapeKeyframeFactory, ShapeConverter shapeConverter, ShapeKeyframeFactory shapeKeyframeFactory2, ShapeConverter shapeConverter2, ShapeConverter shapeConverter3, ShapeConverter shapeConverter4, ShapeConverter shapeConverter5) {
		this.composition = transcoderRegistry;
		this.position = animatableValue;
		this.rotation = shapeKeyframeFactory;
		this.opacity = shapeConverter;
		this.size = shapeKeyframeFactory2;
		this.strokeWidth = shapeConverter2;
		this.dashOffset = shapeConverter3;
		this.trimStart = shapeConverter4;
		this.trimEnd = shapeConverter5;
	}
	
	@Override
	public final DrawingContent toContent(PlayerDrawable drawable, PlayerComposition playerComposition, LayerBase layer) {
		return null;
	}
}
