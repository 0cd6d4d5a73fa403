package com.calmevik.gbversion;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.ArrayList;
import java.util.List;

import bindings.AppPermissionBinding;
import bindings.FullViewBinding;
import bindings.LoginBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This maps layout resource ids to indices 1 to 3. SparseIntArray.get returns 0 for an unknown
     * id, so 0 means this mapper does not handle the layout.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_app_permission, 1);
        sparseIntArray.put(R.layout.activity_full_view, 2);
        sparseIntArray.put(R.layout.activity_login, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int i = LAYOUT_IDS.get(layoutId);
        // An unknown layout gives null rather than an exception.
        if (i > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            else if (i == 1) {
                // The tag must match this "_0" layout tag exactly; a different tag throws instead
                // of returning null.
                if ("layout/activity_app_permission_0".equals(tag)) {
                    return new AppPermissionBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_app_permission is invalid. Received: " + tag);
            } else if (i == 2) {
                if ("layout/activity_full_view_0".equals(tag)) {
                    return new FullViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
            } else if (i == 3) {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // Only the first view's tag is checked. Every layout returns null here, including known
        // ones.
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
