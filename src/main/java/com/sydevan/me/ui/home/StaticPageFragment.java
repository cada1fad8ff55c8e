/*
 * Shows one titled web page: newInstance packs the title and url into the arguments, and
 * onCreateView reads both back to fill the toolbar and load a WebView that it adds to the layout's
 * container.
 */
package com.sydevan.me.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solmeno.databinding.FragmentStaticPageAmrBinding;

import app.lib.core.common.support.util.BaseFragment;

/** A static page (terms, privacy, FAQ) of the given url in a web view, under its title. */
public class StaticPageFragment extends BaseFragment {

    /**
     * The title and url go into arguments rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static StaticPageFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        StaticPageFragment fragment = new StaticPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStaticPageAmrBinding binding = FragmentStaticPageAmrBinding.inflate(inflater, container, false);
        binding.tvToolbarTitle.setText(requireArguments().getString("title"));
        binding.ivBack.setOnClickListener(v -> back());
        WebView page = new WebView(inflater.getContext());
        // With a WebViewClient set, links tapped inside the page load in this view instead of
        // being handed to another app.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(requireArguments().getString("url"));
        binding.webviewContainer.addView(page);
        return binding.getRoot();
    }
}
