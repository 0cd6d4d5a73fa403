/*
 * Hosts the home screen: a tab strip over a pager whose only page is a HomeFeedFragment.
 * onCreateView finds the views and stores the context. onActivityCreated runs later and attaches
 * the adapter, gives tab 0 a custom icon-and-label view, sets the navigation bar colour and acts
 * on a pending "message" deep link. The tab strip is kept in a static field, so other classes such
 * as VideoTouchListener can select tabs by index. The tab listener and the deep link also reach
 * tabs only through that static field.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.AppConstants;

import com.google.android.material.tabs.TabLayout;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.TiktikStatusActivity;
import com.calmevik.gbversion.adapters.Custom_ViewPager;

public class MainMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Static and reassigned on each onCreateView, so every reader sees the strip of the most
     * recently created view.
     */
    public static TabLayout tabLayout;
    /**
     * Set in onCreateView, and onActivityCreated and updateNavigationBarColor use it, so they need
     * onCreateView to have run first.
     */
    public Context context;
    public Custom_ViewPager viewPager;

    /**
     * Keeps the page fragments it creates, by position, and drops each one when it is destroyed.
     * getCount() reports a single page.
     */
    public final class HomePagerAdapter extends FragmentPagerAdapter {
        public SparseArray<Fragment> fragments = new SparseArray<>();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            this.fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public final int getCount() {
            return 1;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // super.instantiateItem may return a fragment the fragment manager already holds
            // instead of calling getItem, so the map records whichever fragment the pager actually
            // uses.
            this.fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public final Fragment getItem(int position) {
            // With getCount of 1 the pager asks for position 0; any other position gets null.
            if (position == 0) {
                return new HomeFeedFragment();
            }
            return null;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, one per page, so tab 0 exists only
        // after this call and its custom view must be set afterwards.
        tabLayout.setupWithViewPager(viewPager);
        // Inflated with no parent, so the layout's root layout params are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        TextView textView = view.findViewById(R.id.text);
        ImageView icon = view.findViewById(R.id.image);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_128));
        textView.setText("Home");
        textView.setTextColor(context.getResources().getColor(R.color.white));
        tabLayout.getTabAt(0).setCustomView(view);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                tab.setCustomView(customView);
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                int position = tab.getPosition();
                // Only selecting the first tab recolours the navigation bar; other positions just
                // set back their own custom view.
                if (position == 0) {
                    updateNavigationBarColor();
                }
                tab.setCustomView(customView);
            }
        });
        // Applied once here as well, since the listener only reacts to tab selections made after
        // it was added.
        updateNavigationBarColor();

        Intent intent = TiktikStatusActivity.launchIntent;
        // This deep link is acted on only when logged in. It reads the intent that
        // TiktikStatusActivity captured, and an action_type of "message" selects tab 1 after
        // 1500 ms, if the pager has that tab.
        if (intent != null && intent.hasExtra("action_type")) {
            // is_login defaults to false when the preference has never been written, so without a
            // stored login the deep link is ignored.
            if (AppConstants.prefs.getBoolean("is_login", false)) {
                if (TiktikStatusActivity.launchIntent.getExtras().getString("action_type").equals("message")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (tabLayout.getTabAt(1) != null) tabLayout.getTabAt(1).select();
                        }
                    }, 1500);
                }
            }
        }
    }

    public final void updateNavigationBarColor() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be called while attached.
        Window window = requireActivity().getWindow();
        int color = ContextCompat.getColor(context, R.color.white);
        window.setNavigationBarColor(color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mainmenu, container, false);
        // Stored here because onActivityCreated, which runs after this, uses it for inflation,
        // text colour and the navigation bar colour.
        this.context = getContext();
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        // Keeps up to five pages on each side of the current one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPagingEnabled(false);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}
