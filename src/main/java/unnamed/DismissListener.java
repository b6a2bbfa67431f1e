/*
 * Shared button callback that dismisses the dialog whichever button was pressed; showAlert sets it
 * on the positive button, so that button only closes the alert.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class DismissListener implements MaterialDialog.SingleButtonCallback {
    public static final DismissListener INSTANCE;

    @Override
    public final void onClick(@NotNull MaterialDialog dialog, @NotNull DialogAction action) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
        dialog.dismiss();
    }

    static {
        INSTANCE = new DismissListener();
    }
}
