package com.seldenix.space.zh.ui.replenish;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.search.SearchInputActivity;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TbScratchTest extends StandInTest {
    @Test
    public void focus() throws Exception {
        loginAs("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchInputActivity.class);
        i.putExtra("SEARCH_IS_RETURN", 1);
        SearchInputActivity a = Robolectric.buildActivity(SearchInputActivity.class, i).setup().get();
        EditText e = a.findViewById(R.id.et_search);
        StringBuilder sb = new StringBuilder();
        sb.append("shown=").append(e.isShown()).append(" w=").append(e.getWidth()).append(" h=").append(e.getHeight())
          .append(" focusable=").append(e.isFocusable()).append(" fitm=").append(e.isFocusableInTouchMode())
          .append(" enabled=").append(e.isEnabled()).append(" touch=").append(e.isInTouchMode())
          .append(" layoutValid=").append(e.isLaidOut());
        boolean r = e.requestFocus();
        sb.append(" req=").append(r).append(" has=").append(e.hasFocus()).append(" cur=").append(a.getCurrentFocus());
        View p = e;
        while (p.getParent() instanceof View) { p = (View) p.getParent(); sb.append("\n ").append(p.getClass().getSimpleName()).append(" vis=").append(p.getVisibility()).append(" df=").append(p instanceof android.view.ViewGroup ? ((android.view.ViewGroup) p).getDescendantFocusability() : -1).append(" w=").append(p.getWidth()).append(" h=").append(p.getHeight()); }
        throw new AssertionError(sb.toString());
    }
}
