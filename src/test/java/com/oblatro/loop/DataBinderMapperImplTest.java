/*
 * Walks every layout in R.layout and keeps those the generated mapper knows by a "layout/<name>_0"
 * tag. It inflates each one through DataBindingUtil and checks that a binding comes back, that its
 * class is named after the camel-cased layout plus BindingImpl, and that every public instance
 * field on the binding's superclass is non-null. The final count fixes the number of mapped
 * layouts at 50, so adding or removing a bound layout fails the test until the number is updated.
 */
package com.oblatro.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout the app's binding mapper names inflates into its binding, with each view bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

  @Test
  public void everyMappedLayoutBindsAllItsViews() throws Exception {
    // Wrapped in the app theme so that theme attributes referenced by the layouts resolve during
    // inflation.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    int mapped = 0;
    for (Field layout : R.layout.class.getFields()) {
      // getLayoutId returns 0 for a tag it does not know, so layouts without data binding are
      // skipped.
      if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
        continue;
      }
      mapped++;
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
      assertNotNull(layout.getName(), binding);
      assertEquals(layout.getName(), camel(layout.getName()) + "BindingImpl", binding.getClass().getSimpleName());
      // Reads fields from the superclass, where the public view fields are declared; fields of the
      // Impl class itself are not scanned.
      for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
        if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
          assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
        }
      }
    }
    assertEquals(50, mapped);
  }

  /**
   * Example: "activity_agora_video" splits into activity, agora and video and becomes
   * "ActivityAgoraVideo". An empty part, from a leading or doubled underscore, would make
   * charAt(0) throw.
   */
  private static String camel(String name) {
    StringBuilder sb = new StringBuilder();
    for (String part : name.split("_")) {
      sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return sb.toString();
  }
}
