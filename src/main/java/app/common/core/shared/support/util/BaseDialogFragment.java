package app.common.core.shared.support.util;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The app's bottom-sheet dialogs extend this. */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
}
