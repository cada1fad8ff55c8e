package com.sydevan.me.ui.home.menu.menu;

/** A category page that loads its products when it is shown. */
public class MenuListFragment extends MenuListPage {
}
