/*
 * Binds the fragment_webview_amr layout, whose root must be a ConstraintLayout containing a
 * WebView with id webview. inflate builds the tree and passes it to bind. bind looks up that
 * single child and throws with its resource name if it is absent.
 */
package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmeno.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_webview_amr, which holds just the root and one WebView. getRoot is the ViewBinding
 * override.
 */
public final class FragmentWebviewAmrBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds the WebView; loading content and configuring settings are left to
   * callers.
   */
  @NonNull
  public final WebView webview;

  private FragmentWebviewAmrBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewAmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewAmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the inflated view. Attaching to parent, which
    // must then be non-null, happens just below.
    View root = inflater.inflate(R.layout.fragment_webview_amr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewAmrBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the null check throws directly.
    int id = R.id.webview;
    WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentWebviewAmrBinding((ConstraintLayout) rootView, webview);
  }
}
