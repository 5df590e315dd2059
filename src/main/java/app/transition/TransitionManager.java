/*
 * Starts a transition on a scene root and keeps the per-thread bookkeeping it needs.
 * beginTransition marks the root as pending and pauses whatever transitions getRunningTransitions
 * reports for that root. It then prepares a fresh copy of the transition and hands it to a
 * SceneListener, which listens both for attach-state changes and for the next pre-draw. The
 * pending list and the default transition are static and shared by all callers.
 */
package app.transition;

import android.view.ViewGroup;

import app.util.TransitionMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final AutoTransition defaultTransition = new AutoTransition();

    /**
     * Per-thread map of running transitions, held weakly so that it can be collected.
     */
    public static final ThreadLocal<WeakReference<TransitionMap>> sceneTransitions = new ThreadLocal<WeakReference<TransitionMap>>();

    /**
     * Scene roots that have a transition pending.
     */
    public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<ViewGroup>();

    /**
     * Returns this thread's map, creating and storing an empty one when none was set or when the
     * weakly held one has been collected; entries do not survive once nothing else holds the map
     * strongly.
     */
    public static TransitionMap getRunningTransitions() {
        final ThreadLocal<WeakReference<TransitionMap>> scenes = sceneTransitions;
        WeakReference<TransitionMap> runningTransitions = scenes.get();
        if (runningTransitions != null) {
            TransitionMap transitionMap = runningTransitions.get();
            if (transitionMap != null) {
                return transitionMap;
            }
        }
        TransitionMap transitionMap = new TransitionMap(0);
        scenes.set(new WeakReference<>(transitionMap));
        return transitionMap;
    }

    public static void beginTransition(final ViewGroup sceneRoot, Transition transition) {
        final ArrayList<ViewGroup> scenes = pendingScenes;
        // A root that is already pending is skipped, so a second call made before it leaves the
        // list does nothing; a root that has not yet been laid out is skipped too.
        if (scenes.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }

        scenes.add(sceneRoot);

        if (transition == null) {
            transition = defaultTransition;
        }
        // Works on a clone so that per-root setup never lands on the caller's instance or on the
        // shared defaultTransition.
        transition = transition.clone();

        TransitionMap transitionMap = getRunningTransitions();
        ArrayList<Transition> currentTransitions = transitionMap.get(sceneRoot);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (Transition runningTransition : currentTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }

        transition.setupTransition(sceneRoot, true);

        // Current-scene tag: any stored scene cannot be handled here
        if (sceneRoot.getTag(2131363185) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(2131363185, null);

        SceneListener sceneListener = new SceneListener();
        sceneListener.transition = transition;
        sceneListener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(sceneListener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneListener);
    }
}
