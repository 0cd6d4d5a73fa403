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
import androidx.fragment.app.e0_2;

import app.common.AppConstants;

import com.google.android.material.tabs.TabLayout;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.adapters.Custom_ViewPager;

/**
 * Hosts the tab layout and pager. tabLayout is static, so VideoTouchListener can select tabs
 * without holding this fragment.
 */
public class MainMenuFragment extends Fragment implements View.OnClickListener {
    public static TabLayout tabLayout;
    public Context context;
    public Custom_ViewPager viewPager;

    /**
     * Keeps the page fragments it creates, by position, and drops each one when it is destroyed.
     * c() reports a single page.
     */
    public final class HomePagerAdapter extends e0_2 {
        public SparseArray<Fragment> fragments = new SparseArray<>();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final void a(ViewGroup viewGroup, int i, Object obj) {
            // The entry is removed before the superclass call, so the map never holds a destroyed
            // page.
            this.fragments.remove(i);
            super.a(viewGroup, i, obj);
        }

        @Override
        public final int c() {
            return 1;
        }

        @Override
        public final Object e(ViewGroup viewGroup, int i) {
            // The fragment from the superclass is cached under its position.
            Fragment fragment = (Fragment) super.e(viewGroup, i);
            this.fragments.put(i, fragment);
            return fragment;
        }

        @Override
        public final Fragment k(int i) {
            // Position 0 is the home feed; every other position returns null.
            if (i == 0) {
                return new HomeFeedFragment();
            }
            return null;
        }
    }

    @Override
    public final void h0() {
        this.a0_2 = true;
        X();
        HomePagerAdapter homeFragmentPageAdapter = new HomePagerAdapter(M());
        viewPager.setAdapter(homeFragmentPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 gets this inflated view, with the icon and the label "Home", in place of its
        // default look.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        TextView textView = view.findViewById(R.id.text);
        ImageView icon = view.findViewById(R.id.image);
        icon.setImageDrawable(X().getDrawable(R.drawable.icon_128));
        textView.setText("Home");
        textView.setTextColor(context.getResources().getColor(R.color.white));
        tabLayout.h(0).b(view);
        tabLayout.a(new TabLayout.d_2() {
            @Override
            public final void a() {
            }

            @Override
            public final void b(TabLayout.Tab tab) {
                View view2 = tab.e;
                ImageView imageView = view2.findViewById(R.id.image);
                TextView textView = view2.findViewById(R.id.text);
                tab.b(view2);
            }

            @Override
            public final void c(TabLayout.Tab tab) {
                View view2 = tab.e;
                ImageView imageView = view2.findViewById(R.id.image);
                TextView textView = view2.findViewById(R.id.text);
                int position = tab.d;
                if (position == 0) {
                    updateNavigationBarColor();
                }
                tab.b(view2);
            }
        });
        updateNavigationBarColor();

        Intent intent = SearchFragment.launchIntent;
        // This deep link is acted on only when logged in. It reads the intent that SearchFragment
        // captured, and an action_type of "message" selects tab 1 after 1500 ms.
        if (intent != null && intent.hasExtra("action_type")) {
            if (AppConstants.prefs.getBoolean("is_login", false)) {
                if (SearchFragment.launchIntent.getExtras().getString("action_type").equals("message")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            tabLayout.h(1).a();
                        }
                    }, 1500);
                }
            }
        }
    }

    public final void updateNavigationBarColor() {
        Window window = J().getWindow();
        int color = c0.a_2.b(context, R.color.white);
        window.setNavigationBarColor(color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_mainmenu, viewGroup, false);
        this.context = N();
        // Static field: each new view replaces the tabLayout of any earlier one.
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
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
