/*
 * Binds a layout whose root is a ConstraintLayout holding five FrameLayouts, a CardView, an inner
 * ConstraintLayout, an AppCompatImageView, a SmartRefreshLayout, a SearchView, a TabLayout, a
 * TextView and a ViewPager2. inflate creates the tree without a parent and makes sixteen id
 * lookups in a nested chain. Three of them, a second image view, a Guideline and a
 * ShimmerFrameLayout, only prove that a view exists. The first lookup that yields null stops the
 * chain and throws a NullPointerException naming that id, so a binding is returned only when all
 * sixteen succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding
{
    public final FrameLayout bannerFrame;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout headerFrame;
    public final FrameLayout listFrame;
    /**
     * The same object that inflate produced and cast; every other field comes from a lookup on it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final SmartRefreshLayout refreshLayout;
    public final SearchView searchView;
    public final FrameLayout searchFrame;
    public final TabLayout tabLayout;
    public final FrameLayout tabFrame;
    public final TextView titleText;
    public final ViewPager2 pager;
    /**
     * Comes from the ninth lookup. The image view checked fourth is only tested for presence and
     * is not kept, so this field never refers to it.
     */
    public final AppCompatImageView iconView;

    /**
     * Stores each view as given and checks nothing, so a direct caller may pass nulls that inflate
     * would reject. inflate passes frameLayout as headerFrame, frameLayout2 as searchFrame,
     * frameLayout4 as bannerFrame and frameLayout5 as tabFrame.
     */
    public MainBinding(final androidx.constraintlayout.widget.ConstraintLayout root, final FrameLayout headerFrame, final CardView cardView, final FrameLayout searchFrame, final ConstraintLayout contentLayout, final FrameLayout bannerFrame, final FrameLayout tabFrame, final AppCompatImageView iconView, final FrameLayout listFrame, final SmartRefreshLayout refreshLayout, final SearchView searchView, final TabLayout tabLayout, final TextView titleText, final ViewPager2 pager) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.cardView = cardView;
        this.searchFrame = searchFrame;
        this.contentLayout = contentLayout;
        this.bannerFrame = bannerFrame;
        this.tabFrame = tabFrame;
        this.iconView = iconView;
        this.listFrame = listFrame;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }

    public static MainBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false the tree stands alone, and layout attributes on
        // its root element are ignored.
        final View inflate = layoutInflater.inflate(2131558484, null, false);
        // Every lookup below follows one pattern. A non-null result nests one level deeper to the
        // next lookup. A null result falls to the else branch at the same depth, which names that
        // id and throws.
        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362019);
        if (frameLayout != null) {
            final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362000);
            if (cardView != null) {
                final FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362007);
                if (frameLayout2 != null) {
                    // Presence-only check: the image view is cast and compared with null but never
                    // stored.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362052) != null) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362175);
                        if (constraintLayout != null) {
                            final FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362298);
                            if (frameLayout4 != null) {
                                final FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362348);
                                if (frameLayout5 != null) {
                                    // The Guideline must exist as well, though no field keeps it.
                                    if ((Guideline)ViewBindings.findChildViewById(inflate, 2131362381) != null) {
                                        final AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362476);
                                        if (iconView != null) {
                                            final FrameLayout listFrame = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362510);
                                            if (listFrame != null) {
                                                final SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(inflate, 2131362512);
                                                if (refreshLayout != null) {
                                                    final SearchView searchView = (SearchView)ViewBindings.findChildViewById(inflate, 2131362537);
                                                    if (searchView != null) {
                                                        // The shimmer id is checked after the SearchView
                                                        // although its number is lower. A layout missing
                                                        // both therefore reports the SearchView id, not the
                                                        // shimmer one.
                                                        if ((ShimmerFrameLayout)ViewBindings.findChildViewById(inflate, 2131362513) != null) {
                                                            final TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(inflate, 2131363093);
                                                            if (tabLayout != null) {
                                                                final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363159);
                                                                if (textView != null) {
                                                                    final ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(inflate, 2131363317);
                                                                    if (viewPager2 != null) {
                                                                        // Every required view was found. The root is cast to
                                                                        // ConstraintLayout, which throws ClassCastException
                                                                        // if the layout's top element is another type.
                                                                        return new MainBinding((androidx.constraintlayout.widget.ConstraintLayout)inflate, frameLayout, cardView, frameLayout2, constraintLayout, frameLayout4, frameLayout5, iconView, listFrame, refreshLayout, searchView, tabLayout, textView, viewPager2);
                                                                    }
                                                                    // The last lookup failed: every earlier view exists
                                                                    // and only the ViewPager2 is absent.
                                                                    final int n = 2131363317;
                                                                    // getResourceName gives the full package:type/name
                                                                    // form for the message. An id not present in the
                                                                    // resources would make this call throw
                                                                    // Resources.NotFoundException instead.
                                                                    final String resourceName = inflate.getResources().getResourceName(n);
                                                                    final StringBuilder sb = new StringBuilder();
                                                                    sb.append("Missing required view with ID: ");
                                                                    sb.append(resourceName);
                                                                    // inflate never returns null; every absent view ends
                                                                    // in this exception.
                                                                    throw new NullPointerException(sb.toString());
                                                                }
                                                                else {
                                                                    // The TextView for titleText is absent; the
                                                                    // ViewPager2 was never looked up, so its state is
                                                                    // unknown.
                                                                    final int n = 2131363159;
                                                                    final String resourceName = inflate.getResources().getResourceName(n);
                                                                    final StringBuilder sb = new StringBuilder();
                                                                    sb.append("Missing required view with ID: ");
                                                                    sb.append(resourceName);
                                                                    throw new NullPointerException(sb.toString());
                                                                }
                                                            }
                                                            else {
                                                                // The TabLayout is absent after the shimmer check
                                                                // passed.
                                                                final int n = 2131363093;
                                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                                final StringBuilder sb = new StringBuilder();
                                                                sb.append("Missing required view with ID: ");
                                                                sb.append(resourceName);
                                                                throw new NullPointerException(sb.toString());
                                                            }
                                                        }
                                                        else {
                                                            // The shimmer layout is absent. Because it is
                                                            // checked after the SearchView, reaching here means
                                                            // the SearchView was found.
                                                            final int n = 2131362513;
                                                            final String resourceName = inflate.getResources().getResourceName(n);
                                                            final StringBuilder sb = new StringBuilder();
                                                            sb.append("Missing required view with ID: ");
                                                            sb.append(resourceName);
                                                            throw new NullPointerException(sb.toString());
                                                        }
                                                    }
                                                    else {
                                                        // The SearchView is absent; the shimmer layout has
                                                        // not been checked yet.
                                                        final int n = 2131362537;
                                                        final String resourceName = inflate.getResources().getResourceName(n);
                                                        final StringBuilder sb = new StringBuilder();
                                                        sb.append("Missing required view with ID: ");
                                                        sb.append(resourceName);
                                                        throw new NullPointerException(sb.toString());
                                                    }
                                                }
                                                else {
                                                    // The SmartRefreshLayout is absent; the earlier
                                                    // frames, both image views and the Guideline all
                                                    // exist.
                                                    final int n = 2131362512;
                                                    final String resourceName = inflate.getResources().getResourceName(n);
                                                    final StringBuilder sb = new StringBuilder();
                                                    sb.append("Missing required view with ID: ");
                                                    sb.append(resourceName);
                                                    throw new NullPointerException(sb.toString());
                                                }
                                            }
                                            else {
                                                // The frame passed as listFrame is absent.
                                                final int n = 2131362510;
                                                final String resourceName = inflate.getResources().getResourceName(n);
                                                final StringBuilder sb = new StringBuilder();
                                                sb.append("Missing required view with ID: ");
                                                sb.append(resourceName);
                                                throw new NullPointerException(sb.toString());
                                            }
                                        }
                                        else {
                                            // The image view kept as iconView is absent, even
                                            // though the one checked fourth was found.
                                            final int n = 2131362476;
                                            final String resourceName = inflate.getResources().getResourceName(n);
                                            final StringBuilder sb = new StringBuilder();
                                            sb.append("Missing required view with ID: ");
                                            sb.append(resourceName);
                                            throw new NullPointerException(sb.toString());
                                        }
                                    }
                                    else {
                                        // The Guideline is absent. No field depends on it, but
                                        // inflate still refuses to build.
                                        final int n = 2131362381;
                                        final String resourceName = inflate.getResources().getResourceName(n);
                                        final StringBuilder sb = new StringBuilder();
                                        sb.append("Missing required view with ID: ");
                                        sb.append(resourceName);
                                        throw new NullPointerException(sb.toString());
                                    }
                                }
                                else {
                                    // The frame that becomes tabFrame is absent.
                                    final int n = 2131362348;
                                    final String resourceName = inflate.getResources().getResourceName(n);
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append("Missing required view with ID: ");
                                    sb.append(resourceName);
                                    throw new NullPointerException(sb.toString());
                                }
                            }
                            else {
                                // The frame that becomes bannerFrame is absent.
                                final int n = 2131362298;
                                final String resourceName = inflate.getResources().getResourceName(n);
                                final StringBuilder sb = new StringBuilder();
                                sb.append("Missing required view with ID: ");
                                sb.append(resourceName);
                                throw new NullPointerException(sb.toString());
                            }
                        }
                        else {
                            // The inner ConstraintLayout for contentLayout is absent.
                            final int n = 2131362175;
                            final String resourceName = inflate.getResources().getResourceName(n);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("Missing required view with ID: ");
                            sb.append(resourceName);
                            throw new NullPointerException(sb.toString());
                        }
                    }
                    else {
                        // The presence-only image view is absent, so construction fails even
                        // though no field would hold it.
                        final int n = 2131362052;
                        final String resourceName = inflate.getResources().getResourceName(n);
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Missing required view with ID: ");
                        sb.append(resourceName);
                        throw new NullPointerException(sb.toString());
                    }
                }
                else {
                    // The third lookup failed: the frame that becomes searchFrame is absent.
                    final int n = 2131362007;
                    final String resourceName = inflate.getResources().getResourceName(n);
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Missing required view with ID: ");
                    sb.append(resourceName);
                    throw new NullPointerException(sb.toString());
                }
            }
            else {
                // The CardView is absent; only the first frame was confirmed.
                final int n = 2131362000;
                final String resourceName = inflate.getResources().getResourceName(n);
                final StringBuilder sb = new StringBuilder();
                sb.append("Missing required view with ID: ");
                sb.append(resourceName);
                throw new NullPointerException(sb.toString());
            }
        }
        else {
            // The first lookup failed, so nothing else was examined and any other absent views go
            // unreported.
            final int n = 2131362019;
            final String resourceName = inflate.getResources().getResourceName(n);
            final StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ");
            sb.append(resourceName);
            throw new NullPointerException(sb.toString());
        }
    }

    @Override
    public final View getRoot() {
        // Returns the root from inflate or the constructor, the ConstraintLayout the whole tree
        // hangs from.
        return this.root;
    }
}
