package com.fenrivel.novel.pages.mine;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
    @Test
    public void debug() throws Exception {
        System.out.println("R id " + e.books.reading.apps.R.layout.login_without_account_fragment_0150 + " vs 2131558736");
        Object m = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
        System.out.println("mapper " + m);
        View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558736, null, false);
        System.out.println("view " + v + " tag " + v.getTag());
        System.out.println("direct " + new e.books.reading.apps.DataBinderMapperImpl().getDataBinder(null, v, 2131558736));
        System.out.println("agg " + new androidx.databinding.DataBinderMapperImpl().getDataBinder(null, v, 2131558736));
        Object b = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), 2131558736, null, false);
        System.out.println("binding " + b);
    }
}
