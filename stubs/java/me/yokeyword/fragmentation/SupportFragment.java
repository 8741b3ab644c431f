// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the androidx
// Fragment base of the app's BaseFragment and of its driver/discover/guide fragments. Its one
// hook, onLazyInitView, runs once, the first time the fragment is visible (resumed, not hidden and,
// inside a ViewPager, the page the user sees).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    @SuppressWarnings("deprecation")
    private void dispatchLazyInit() {
        if (mLazyInitDone || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent != null && parent.isHidden()) {
            return;
        }
        mLazyInitDone = true;
        onLazyInitView(mSavedInstanceState);
    }
}
