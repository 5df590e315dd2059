/*
 * One listener class serves several FileSearchFragment controls, with kind choosing the action.
 * The actions are: going back, flipping the toggle, moving the view pager to page 0 or 1, and
 * writing false or true to the view model's convertingLive. Any other kind posts a SearchEvent and
 * requests permission when PrefsStore.isGranted is false.
 */
package app.filesearch;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import app.event.SearchEvent;
import util.ExceptionHelper;
import app.prefs.PrefsStore;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentMainBinding;

public final class ToolClickHandler implements View.OnClickListener {
    public final int kind;
    public final FileSearchFragment fragment;

    public ToolClickHandler(FileSearchFragment fileSearchFragment, int i) {
        this.kind = i;
        this.fragment = fileSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        FileSearchFragment fileSearchFragment = this.fragment;
        switch (this.kind) {
            case 0:
                fileSearchFragment.handleBack();
                return;
            case 1:
                ((FragmentMainBinding) fileSearchFragment.requireBinding()).toggle.setChecked(!((FragmentMainBinding) fileSearchFragment.requireBinding()).toggle.isChecked());
                return;
            case 2:
                ((FragmentMainBinding) fileSearchFragment.requireBinding()).viewPager.setCurrentItem(0);
                return;
            case 3:
                ((FragmentMainBinding) fileSearchFragment.requireBinding()).viewPager.setCurrentItem(1);
                return;
            case 4:
                fileSearchFragment.getViewModel().convertingLive.setValue(Boolean.FALSE);
                return;
            case 5:
                fileSearchFragment.getViewModel().convertingLive.setValue(Boolean.TRUE);
                return;
            default:
                // The event is posted before the permission check, so it goes out whether or not
                // access is granted; a missing sharedPref throws only after posting.
                EventBus.getDefault().post(new SearchEvent());
                PrefsStore prefsStore = fileSearchFragment.sharedPref;
                if (prefsStore != null) {
                    if (!prefsStore.isGranted()) {
                        ExceptionHelper.requestPermission(fileSearchFragment);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
        }
    }
}
