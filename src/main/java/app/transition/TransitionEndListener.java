/*
 * Listens to transition events in one of two modes, fixed by the constructor used: mode 0 ends a
 * held transition when the observed one ends, and mode 1 tracks the running children of an
 * AutoTransition.
 */
package app.transition;

public final class TransitionEndListener extends ToolFragment {
    // 0: ends the held transition; 1: counts down the children of an AutoTransition
    public final int mode;
    public Transition transition;

    public TransitionEndListener(Transition transition) {
        super();
        mode = 0;
        this.transition = transition;
    }

    /**
     * Leaves transition unset, so an AutoTransition must be assigned to it before any event
     * arrives or the casts below fail.
     */
    public TransitionEndListener() {
        super();
        mode = 1;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (mode) {
            default:
                AutoTransition autoTransition = (AutoTransition) this.transition;
                // With three children, the ends count numAnimators down 3, 2, 1, 0, and only the
                // last one clears started and calls finishTransition.
                if (--autoTransition.numAnimators == 0) {
                    autoTransition.started = false;
                    autoTransition.finishTransition();
                }
                transition.removeListener(this);
                break;
            case 0:
                this.transition.end();
                transition.removeListener(this);
                break;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            default:
                break;
            case 1:
                AutoTransition autoTransition = (AutoTransition) this.transition;
                // The started flag makes only the first child's start call startTransition.
                if (!autoTransition.started) {
                    autoTransition.startTransition();
                    autoTransition.started = true;
                }
                break;
        }
    }
}
