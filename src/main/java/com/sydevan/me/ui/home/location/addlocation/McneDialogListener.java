package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogUtils;

/** The info dialog shown where the country can't be changed: its button only closes it. */
public final class McneDialogListener implements DialogUtils.DialogButtonListener {
}
