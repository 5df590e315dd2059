/*
 * Holds one list that serves two roles. As a transcoder registry, it searches TranscoderEntry
 * items in insertion order. As an AnimatableValue, it treats the same items as Keyframes. Each
 * instance should hold only one kind of item, since each role casts the elements to its own type.
 */
package image.transcode;

import anim.Keyframes;
import anim.ListKeyframes;
import anim.SingleKeyframes;

import app.animation.AnimatableValue;

import value.Keyframe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry implements AnimatableValue {
    public final ArrayList entries;


    public TranscoderRegistry() {
        this.entries = new ArrayList();
    }

    /**
     * If the requested class accepts the resource class as is, the identity transcoder is returned
     * without searching. For example, asking for Object always gets IDENTITY. Otherwise the first
     * entry whose source accepts the resource and whose target fits the request wins; if none
     * matches, this throws.
     */
    public synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.IDENTITY;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoderRegistryEntry = (TranscoderEntry) it.next();
            if (transcoderRegistryEntry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderRegistryEntry.targetClass)) {
                return transcoderRegistryEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    /**
     * Uses the same matching as getTranscoder but collects every matching target class, each only
     * once, in insertion order. On the identity case, the list holds just the requested class.
     */
    public synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList classes;
        classes = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoderRegistryEntry = (TranscoderEntry) it.next();
                if (transcoderRegistryEntry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderRegistryEntry.targetClass) && !classes.contains(transcoderRegistryEntry.targetClass)) {
                    classes.add(transcoderRegistryEntry.targetClass);
                }
            }
        }
        return classes;
    }



    @Override // app.animation.AnimatableValue
    public Keyframes createAnimation()
    {
        // Needs at least one entry; an empty list makes get(0) throw IndexOutOfBoundsException.
        if (((Keyframe) entries.get(0)).isStatic()) {
            return new SingleKeyframes(1, this.entries);
        }
        return new ListKeyframes(this.entries);
    }

    @Override // app.animation.AnimatableValue
    public List keyframes()
    {
        // Returns the live list itself, so callers that change it also change this registry.
        return this.entries;
    }

    @Override // app.animation.AnimatableValue
    public boolean isAnimated() {

        ArrayList entryList = this.entries;
        // False when the list is empty or holds exactly one entry that is static.
        return !entryList.isEmpty() && !(entryList.size() == 1 && ((Keyframe) entryList.get(0)).isStatic());
    }

    public TranscoderRegistry(ArrayList entries) {
        this.entries = entries;
    }
}
