/*
 * Exposes the language selection layout as typed view references and provides static factories
 * that inflate or bind R.layout.fragment_signup_language. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding. That
 * binding's constructor passes the found views to the protected constructor here, which stores
 * them in final fields. Because the fields are final and set once, each instance refers to the
 * views of exactly one inflated hierarchy.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentSignupLanguageBinding extends ViewDataBinding {
  /**
   * Views arrive only through the constructor, and every field is final, so replacing a view means
   * building a new binding.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Guidelines are invisible ConstraintLayout anchors; buttonGuideline, erkekBottomGuideline,
   * erkekTopGuideline and logoGuideline are held only as references and draw nothing.
   */
  @NonNull
  public final Guideline buttonGuideline;

  /**
   * Seven language containers (English, France, Germany, Italy, Portugal, Spain, Turkey) pair with
   * seven imageViewFlag and seven imageViewSelectable fields named for the same languages. Adding
   * a language means adding all three fields and their constructor parameters together.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutEnglish;

  @NonNull
  public final ConstraintLayout constraintLayoutFrance;

  @NonNull
  public final ConstraintLayout constraintLayoutGermany;

  @NonNull
  public final ConstraintLayout constraintLayoutItaly;

  @NonNull
  public final ConstraintLayout constraintLayoutLanguage;

  @NonNull
  public final ConstraintLayout constraintLayoutPortugal;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectedLanguage;

  @NonNull
  public final ConstraintLayout constraintLayoutSpain;

  @NonNull
  public final ConstraintLayout constraintLayoutTurkey;

  @NonNull
  public final Guideline erkekBottomGuideline;

  @NonNull
  public final Guideline erkekTopGuideline;

  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final ImageView imageViewFlagEnglish;

  @NonNull
  public final ImageView imageViewFlagFrance;

  @NonNull
  public final ImageView imageViewFlagGermany;

  @NonNull
  public final ImageView imageViewFlagItaliano;

  @NonNull
  public final ImageView imageViewFlagPortugal;

  @NonNull
  public final ImageView imageViewFlagSpain;

  @NonNull
  public final ImageView imageViewFlagTurkish;

  @NonNull
  public final ImageView imageViewSelectableEnglish;

  @NonNull
  public final ImageView imageViewSelectableFrance;

  @NonNull
  public final ImageView imageViewSelectableGermany;

  @NonNull
  public final ImageView imageViewSelectableItaly;

  @NonNull
  public final ImageView imageViewSelectablePortugal;

  @NonNull
  public final ImageView imageViewSelectableSpain;

  @NonNull
  public final ImageView imageViewSelectableTurkey;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final ScrollView scrollViewLanguage;

  @NonNull
  public final TextView textViewSelectedLanguage;

  /**
   * Parameters follow the order of the field declarations, which is alphabetical by name, and each
   * is copied unchanged into its field. A caller passing views by position must keep this order,
   * since swapping two views of the same type still compiles but wires the wrong view.
   */
  protected FragmentSignupLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonContinue, Guideline buttonGuideline,
      ConstraintLayout constraintLayoutEnglish, ConstraintLayout constraintLayoutFrance,
      ConstraintLayout constraintLayoutGermany, ConstraintLayout constraintLayoutItaly,
      ConstraintLayout constraintLayoutLanguage, ConstraintLayout constraintLayoutPortugal,
      ConstraintLayout constraintLayoutSelectedLanguage, ConstraintLayout constraintLayoutSpain,
      ConstraintLayout constraintLayoutTurkey, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewDown, ImageView imageViewFlag,
      ImageView imageViewFlagEnglish, ImageView imageViewFlagFrance, ImageView imageViewFlagGermany,
      ImageView imageViewFlagItaliano, ImageView imageViewFlagPortugal,
      ImageView imageViewFlagSpain, ImageView imageViewFlagTurkish,
      ImageView imageViewSelectableEnglish, ImageView imageViewSelectableFrance,
      ImageView imageViewSelectableGermany, ImageView imageViewSelectableItaly,
      ImageView imageViewSelectablePortugal, ImageView imageViewSelectableSpain,
      ImageView imageViewSelectableTurkey, Guideline logoGuideline, ScrollView scrollViewLanguage,
      TextView textViewSelectedLanguage) {
    // The base needs the root and the count of observable local fields before any field is set;
    // Java requires this call first in any case.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonGuideline = buttonGuideline;
    this.constraintLayoutEnglish = constraintLayoutEnglish;
    this.constraintLayoutFrance = constraintLayoutFrance;
    this.constraintLayoutGermany = constraintLayoutGermany;
    this.constraintLayoutItaly = constraintLayoutItaly;
    this.constraintLayoutLanguage = constraintLayoutLanguage;
    this.constraintLayoutPortugal = constraintLayoutPortugal;
    this.constraintLayoutSelectedLanguage = constraintLayoutSelectedLanguage;
    this.constraintLayoutSpain = constraintLayoutSpain;
    this.constraintLayoutTurkey = constraintLayoutTurkey;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewDown = imageViewDown;
    this.imageViewFlag = imageViewFlag;
    this.imageViewFlagEnglish = imageViewFlagEnglish;
    this.imageViewFlagFrance = imageViewFlagFrance;
    this.imageViewFlagGermany = imageViewFlagGermany;
    this.imageViewFlagItaliano = imageViewFlagItaliano;
    this.imageViewFlagPortugal = imageViewFlagPortugal;
    this.imageViewFlagSpain = imageViewFlagSpain;
    this.imageViewFlagTurkish = imageViewFlagTurkish;
    this.imageViewSelectableEnglish = imageViewSelectableEnglish;
    this.imageViewSelectableFrance = imageViewSelectableFrance;
    this.imageViewSelectableGermany = imageViewSelectableGermany;
    this.imageViewSelectableItaly = imageViewSelectableItaly;
    this.imageViewSelectablePortugal = imageViewSelectablePortugal;
    this.imageViewSelectableSpain = imageViewSelectableSpain;
    this.imageViewSelectableTurkey = imageViewSelectableTurkey;
    this.logoGuideline = logoGuideline;
    this.scrollViewLanguage = scrollViewLanguage;
    this.textViewSelectedLanguage = textViewSelectedLanguage;
  }

  /**
   * Inflates using the process-wide default component from DataBindingUtil. root supplies layout
   * params, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentSignupLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through inflateInternal rather than a plain LayoutInflater call is what produces the
    // binding object together with the views; the type argument saves a cast at the return.
    return ViewDataBinding.<FragmentSignupLanguageBinding>inflateInternal(inflater, R.layout.fragment_signup_language, root, attachToRoot, component);
  }

  /**
   * Shortcut for a detached view: it forwards to the overload below, which passes a null parent
   * and false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSignupLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupLanguageBinding>inflateInternal(inflater, R.layout.fragment_signup_language, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one, again
   * with the default component.
   */
  public static FragmentSignupLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view; the cast is needed because
    // the base returns a plain ViewDataBinding.
    return (FragmentSignupLanguageBinding)bind(component, view, R.layout.fragment_signup_language);
  }
}
