/*
 * Static helpers used across the app: reading the app's private preferences, inflating layouts,
 * showing centered Material dialogs, rendering HTML into a TextView, sizing a CircleIndicator by
 * item count, and opening the plans page through a chooser. Each helper takes its target object as
 * the first parameter and checks it for null before using it. openPgUrl reads the signed-in email
 * from the shared AuthManager and puts it into the URL. AuthManager in turn keeps its stored state
 * in the preferences returned by getCePreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belrinia.correctenglishbeta.R;
import com.belrinia.correctenglishbeta.model.CEAccount;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import me.relex.circleindicator.CircleIndicator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppUtilsKt {

    @NotNull
    public static final SharedPreferences getCePreferences(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        // Mode 0 is Context.MODE_PRIVATE, and every caller shares the one file named CE_APP, which
        // AuthManager passes to PreferenceStore.
        SharedPreferences preferences = context.getSharedPreferences("CE_APP", 0);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "getSharedPreferences(App…ME, Context.MODE_PRIVATE)");
        return preferences;
    }

    @NotNull
    public static final View inflateLayout(@NotNull ViewGroup $receiver, @LayoutRes int layoutRes, boolean attachToRoot) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // The parent supplies layout params even when attachToRoot is false; when it is true,
        // LayoutInflater returns the parent itself rather than the new child.
        View view = LayoutInflater.from($receiver.getContext()).inflate(layoutRes, $receiver, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…tRes, this, attachToRoot)");
        return view;
    }

    public static final void showAlert(@NotNull AppCompatActivity $receiver, @NotNull String title, @NotNull String message, @NotNull String positiveText) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(positiveText, "positiveText");
        // Builds a one-button alert with a centered title and text; the shared DismissListener
        // makes the button only close the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder((Context)$receiver);
        builder.title(title);
        builder.titleGravity(GravityEnum.CENTER);
        builder.content(message);
        builder.contentGravity(GravityEnum.CENTER);
        builder.positiveText(positiveText);
        builder.onPositive(DismissListener.INSTANCE);
        builder.show();
    }

    /**
     * Fills in defaults for the parameters whose mask bits are set and then delegates: bit 16 uses
     * the primary color, bit 32 uses black and bit 64 gives a null tag. Example: mask 112 with a
     * null negativeText shows a one-button dialog in the primary color with no tag.
     */
    public static void showDialog$default(AppCompatActivity activity, String message, String positiveText, String negativeText, MaterialDialog.SingleButtonCallback listener, int positiveColor, int negativeColor, String tag, int mask, Object handler) {
        if ((mask & 16) != 0) {
            positiveColor = R.color.colorPrimary;
        }

        if ((mask & 32) != 0) {
            negativeColor = android.R.color.black;
        }

        if ((mask & 64) != 0) {
            tag = (String)null;
        }

        showDialog(activity, message, positiveText, negativeText, listener, positiveColor, negativeColor, tag);
    }

    /**
     * The same listener receives clicks from both buttons, so it has to tell them apart by the
     * DialogAction it is given.
     */
    public static final void showDialog(@NotNull AppCompatActivity $receiver, @NotNull String message, @NotNull String positiveText, @Nullable String negativeText, @NotNull MaterialDialog.SingleButtonCallback listener, @ColorRes int positiveColor, @ColorRes int negativeColor, @Nullable String tag) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(positiveText, "positiveText");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Context context = (Context)$receiver;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(message);
        builder.contentGravity(GravityEnum.CENTER);
        builder.contentColor(Color.BLACK);
        builder.positiveText(positiveText);
        builder.positiveColor(ContextCompat.getColor(context, positiveColor));
        builder.onPositive(listener);
        // A null negativeText gives a single-button dialog, and negativeColor is then never
        // resolved.
        if (negativeText != null) {
            builder.negativeText(negativeText);
            builder.negativeColor(ContextCompat.getColor(context, negativeColor));
            builder.onNegative(listener);
        }

        // The tag may be null; it is stored on the dialog and can be read back from the dialog
        // inside the listener.
        builder.tag(tag);
        builder.show();
    }

    public static final void setHtmlText(@NotNull TextView $receiver, @NotNull String text) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Spanned html;
        // The flags overload exists from API 24 on; flag 0 is FROM_HTML_MODE_LEGACY, which matches
        // the single-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            html = (Spanned)Html.fromHtml(text, 0);
        } else {
            html = (Spanned)Html.fromHtml(text);
        }

        $receiver.setText((CharSequence)html);
    }

    public static final void setupIndicator(@NotNull CircleIndicator $receiver, int type, @NotNull ArrayList<?> itemsList) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(itemsList, "itemsList");
        int width;
        int height;
        int margin;
        // Type 1 uses three dot sizes, with cut-offs at 25 and 36 items; type 2 uses two sizes,
        // with a cut-off at 40. Any other type leaves the indicator unconfigured. Example: type 1
        // with 30 items is not under 25 but is under 36, so the dots are 4 dip wide with 3 dip
        // margins.
        switch(type) {
            case 1:
                if (itemsList.size() < 25) {
                    width = $receiver.dip2px(5.0F);
                    height = $receiver.dip2px(5.0F);
                    margin = $receiver.dip2px(5.0F);
                    $receiver.configureIndicator(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.round_drawable_black, R.drawable.round_drawable_grey);
                } else if (itemsList.size() < 36) {
                    width = $receiver.dip2px(4.0F);
                    height = $receiver.dip2px(4.0F);
                    margin = $receiver.dip2px(3.0F);
                    $receiver.configureIndicator(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.round_drawable_black, R.drawable.round_drawable_grey);
                } else {
                    width = $receiver.dip2px(3.0F);
                    height = $receiver.dip2px(3.0F);
                    margin = $receiver.dip2px(3.0F);
                    $receiver.configureIndicator(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.round_drawable_black, R.drawable.round_drawable_grey);
                }
                break;
            case 2:
                if (itemsList.size() < 40) {
                    width = $receiver.dip2px(4.0F);
                    height = $receiver.dip2px(4.0F);
                    margin = $receiver.dip2px(5.0F);
                    $receiver.configureIndicator(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.round_drawable_black, R.drawable.round_drawable_grey);
                } else {
                    width = $receiver.dip2px(3.0F);
                    height = $receiver.dip2px(3.0F);
                    margin = $receiver.dip2px(4.0F);
                    $receiver.configureIndicator(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.round_drawable_black, R.drawable.round_drawable_grey);
                }
        }

        // A layout pass is requested 100 ms later from the view's message queue, and only while
        // the indicator is shown.
        if ($receiver.isShown()) {
            $receiver.postDelayed(new Runnable() {
                public final void run() {
                    $receiver.requestLayout();
                }
            }, 100L);
        }

    }

    /**
     * Opens the plans URL, with the account email and a fixed source value in its query, through
     * the system chooser, and then logs the URL.
     */
    public static final void openPgUrl(@NotNull Context $receiver) {
        try {
            Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
            String query = "?useremail=";
            AuthManager authManager = AuthManager.Companion.getInstance();
            CEAccount account = authManager.getAccount();
            String emailAddress;
            // With no account or no email, the useremail value is empty, as in
            // ?useremail=&source=in-app-android.
            if (account == null || (emailAddress = account.getEmailAddress()) == null) {
                emailAddress = "";
            }
            emailAddress = URLEncoder.encode(emailAddress, "UTF-8");
            query = query + emailAddress + "&source=in-app-android";
            String contentUrl = AppUrls.INSTANCE.getPlansUrl() + query;
            $receiver.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl)), null));
            Logger.INSTANCE.info("PG Url", contentUrl);
        } catch (Throwable thrown) {
            // Any failure, including the checked encoding exception, leaves this method unwrapped
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
