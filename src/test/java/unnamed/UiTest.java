/*
 * Checks the app's UI helpers under Robolectric, against a real activity that has the app's
 * resources and theme. Dialog tests call an AppUtilsKt helper, fetch the dialog it showed through
 * shownDialog, then click its buttons and check the result. Table-driven tests loop over rows and
 * pass each row's text as the assertion message, so a failure names its row. The plans-page test
 * reads the chooser intent that Robolectric records and leaves the shared AuthManager account set
 * to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belrinia.correctenglishbeta.R;
import com.belrinia.correctenglishbeta.model.CEAccount;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The helpers as the app's screens and keyboard call them, with the app's resources and theme. */
@RunWith(RobolectricTestRunner.class)
public class UiTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own resumed
     * activity; setup() runs it through create, start and resume.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Idles the main looper first so that any posted show work has run. The cast throws
     * ClassCastException if the latest dialog is not a MaterialDialog.
     */
    private static MaterialDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showAlertShowsOneButtonThatDismissesIt() {
        AppUtilsKt.showAlert(activity, "Title", "Message", "OK");
        MaterialDialog dialog = shownDialog();
        assertEquals("Title", dialog.getTitleView().getText().toString());
        assertEquals("Message", dialog.getContentView().getText().toString());
        // The mask drops the vertical gravity bits, so only the horizontal centering is compared.
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.getTitleView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.getContentView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The dismiss that the click triggers has to be processed before isShowing is read, so the
        // looper is idled again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showDialogTellsTheListenerWhichButtonWasPressed() {
        List<DialogAction> pressed = new ArrayList<>();
        // The colors are passed as resource ids, and the asserts below compare them with the
        // colors that activity.getColor resolves.
        AppUtilsKt.showDialog(activity, "Delete?", "Yes", "No", (d, action) -> pressed.add(action),
                android.R.color.holo_red_dark, android.R.color.holo_green_dark, "delete");
        MaterialDialog dialog = shownDialog();
        assertEquals("delete", dialog.getTag());
        assertEquals("Delete?", dialog.getContentView().getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), dialog.getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
        assertEquals(activity.getColor(android.R.color.holo_green_dark), dialog.getActionButton(DialogAction.NEGATIVE).getCurrentTextColor());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(Arrays.asList(DialogAction.NEGATIVE), pressed);
    }

    @Test
    public void showDialogDefaultsHaveNoNegativeButtonWithoutItsText() {
        List<DialogAction> pressed = new ArrayList<>();
        // This is the Kotlin default-argument bridge. The mask 112 (0x70) marks the last three
        // arguments as defaulted, so the 0, 0 and "ignored" given for them are replaced; the
        // asserts show the defaults to be no tag and colorPrimary. The trailing null is the marker
        // argument that the bridge takes. The negative text is passed as an explicit null, not
        // defaulted.
        AppUtilsKt.showDialog$default(activity, "Saved", "OK", null, (d, action) -> pressed.add(action), 0, 0, "ignored", 112, null);
        MaterialDialog dialog = shownDialog();
        assertEquals(null, dialog.getTag());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        assertEquals(activity.getColor(R.color.colorPrimary), dialog.getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList(DialogAction.POSITIVE), pressed);
    }

    @Test
    public void setHtmlTextShowsTheTextWithItsSpans() {
        TextView view = new TextView(activity);
        AppUtilsKt.setHtmlText(view, "<b>Bold</b> and <i>italic</i>");
        assertEquals("Bold and italic", view.getText().toString());
        // Two StyleSpans are expected, one for <b> and one for <i>, and the tags themselves are
        // gone from the shown text.
        assertEquals(2, ((Spanned) view.getText()).getSpans(0, view.length(), StyleSpan.class).length);
    }

    @Test
    public void setupIndicatorSizesTheDotsByTypeAndItemCount() {
        // Each row holds the indicator type, the item count, the expected dot size in dp and the
        // expected left margin in dp. For example, type 1 with 24 items expects 5 dp dots with a 5
        // dp margin, while 25 items expects 4 dp dots with a 3 dp margin.
        int[][] table = {{1, 24, 5, 5}, {1, 25, 4, 3}, {1, 36, 3, 3}, {2, 39, 4, 5}, {2, 40, 3, 4}};
        for (int[] row : table) {
            CircleIndicator indicator = new CircleIndicator(activity);
            // Only the list's size counts here; it holds row[1] nulls.
            AppUtilsKt.setupIndicator(indicator, row[0], new ArrayList<>(Arrays.asList(new Object[row[1]])));
            ViewPager pager = new ViewPager(activity);
            // The pager reports the same count, so the indicator creates one dot per page, which
            // the child count then confirms.
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return row[1];
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            indicator.setViewPager(pager);
            assertEquals(row[1], indicator.getChildCount());
            // Child 1 is an unselected dot. The pager starts on page 0, whose dot uses the black
            // drawable, while the other dots use the grey one.
            LinearLayout.LayoutParams dot = (LinearLayout.LayoutParams) indicator.getChildAt(1).getLayoutParams();
            String name = Arrays.toString(row);
            // dip2px converts with the indicator's density, so the expected values are in the same
            // pixels as the layout params.
            assertEquals(name, indicator.dip2px(row[2]), dot.width);
            assertEquals(name, indicator.dip2px(row[2]), dot.height);
            assertEquals(name, indicator.dip2px(row[3]), dot.leftMargin);
            assertEquals(R.drawable.round_drawable_black, shadowOf(indicator.getChildAt(0).getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.round_drawable_grey, shadowOf(indicator.getChildAt(1).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void openPgUrlOpensAChooserForThePlansPage() {
        CEAccount account = new CEAccount();
        account.setEmailAddress("ada+test@mail.example");
        TestSupport.newAuthManager().setAccount(account);
        AppUtilsKt.openPgUrl(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // In the email, '+' is percent-encoded as %2B and '@' as %40, and the VIEW intent sits
        // inside the chooser as EXTRA_INTENT.
        assertEquals("http://www.sample-writer.example/plans/?useremail=ada%2Btest%40mail.example&source=in-app-android", view.getDataString());

        AuthManager.Companion.getInstance().setAccount(null);
        AppUtilsKt.openPgUrl(activity);
        Intent withoutAccount = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no account the useremail parameter is still present, but its value is empty.
        assertEquals("http://www.sample-writer.example/plans/?useremail=&source=in-app-android", withoutAccount.getDataString());
    }

    @Test
    public void preferencesAndInflating() {
        // Mode 0 is MODE_PRIVATE. assertSame passes because Android returns one cached
        // SharedPreferences object per name.
        assertSame(activity.getSharedPreferences("CE_APP", 0), AppUtilsKt.getCePreferences(activity));
        FrameLayout parent = new FrameLayout(activity);
        View detached = AppUtilsKt.inflateLayout(parent, android.R.layout.simple_list_item_1, false);
        assertTrue(detached instanceof TextView);
        // The view is not attached, yet it still gets the parent's FrameLayout.LayoutParams, so
        // the parent was used to build them.
        assertTrue(detached.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertEquals(0, parent.getChildCount());
        // When the view is attached, the parent itself comes back rather than the inflated view.
        assertSame(parent, AppUtilsKt.inflateLayout(parent, android.R.layout.simple_list_item_1, true));
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void editorInfoClassifiesInputTypes() {
        // inputType, text, numeric, password, email, normalized type
        int[][] table = {{0x01, 1, 0, 0, 0, 1}, {0x81, 1, 0, 1, 0, 128}, {0x91, 1, 0, 1, 0, 144}, {0xe1, 1, 0, 1, 0, 224},
                {0x21, 1, 0, 0, 1, 32}, {0xd1, 1, 0, 0, 1, 208}, {0x31, 1, 0, 0, 0, 48}, {0x4001, 1, 0, 0, 0, 16384},
                {0x02, 0, 1, 0, 0, 2}, {0x03, 0, 1, 0, 0, 3}, {0x04, 0, 0, 0, 0, 4}, {0x00, 0, 0, 0, 0, 0}};
        for (int[] row : table) {
            EditorInfo info = new EditorInfo();
            info.inputType = row[0];
            String name = Integer.toHexString(row[0]);
            // Android's variations decide the rows. 0x80, 0x90 and 0xe0 are the text password
            // variations, and 0x20 and 0xd0 are the email ones. 0x30 (email subject) counts as
            // neither, and 0x4001 adds the cap-sentences flag to plain text. Class 2 (number) and
            // class 3 (phone) count as numeric, but class 4 (datetime) does not.
            assertEquals(name, row[1] == 1, EditorInfoExtKt.isTextInput(info));
            assertEquals(name, row[2] == 1, EditorInfoExtKt.isNumericInput(info));
            assertEquals(name, row[3] == 1, EditorInfoExtKt.isPasswordInput(info));
            assertEquals(name, row[4] == 1, EditorInfoExtKt.isEmailInput(info));
            // The normalized type drops the text class bit once any other bit is set, so 0x81
            // gives 128. A bare 0x01 stays 1, and the non-text classes stay as given.
            assertEquals(name, row[5], EditorInfoExtKt.getNormalizedInputType(info));
        }
        EditorInfo info = new EditorInfo();
        info.imeOptions = EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // NO_EXTRACT_UI is dropped from the result, while the action and NO_ENTER_ACTION are kept.
        assertEquals(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_ENTER_ACTION, EditorInfoExtKt.getImeActionId(info));
    }

    @Test
    public void resourceRequestHandlerLoadsAnAppResourceSubsampled() throws Exception {
        ResourceRequestHandler handler = new ResourceRequestHandler(activity);
        Request byId = new Request.Builder(R.drawable.round_drawable_black).resize(4, 4).build();
        // The handler accepts a request by resource id and an android.resource URI naming the
        // app's package, but not an https URL.
        Request byUri = new Request.Builder(Uri.parse("android.resource://com.belrinia.correctenglishbeta/drawable/round_drawable_grey")).build();
        assertTrue(handler.canHandleRequest(byId));
        assertTrue(handler.canHandleRequest(byUri));
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("https://www.sample-writer.example/a.png")).build()));
        // The second argument, 0, is the network policy. resize(4, 4) makes the decoded black
        // drawable 4 pixels wide, while the grey drawable loaded with no resize keeps its full 16
        // by 16.
        BitmapRequestHandler.Result small = handler.load(byId, 0);
        assertEquals(Picasso.LoadedFrom.DISK, small.getLoadedFrom());
        assertEquals(4, small.getBitmap().getWidth());
        Bitmap whole = handler.load(byUri, 0).getBitmap();
        assertEquals(16, whole.getWidth());
        assertEquals(16, whole.getHeight());
    }

    @Test
    public void sampleSizeTakesTheLargerRatioForCenterInsideAndNeverScalesUp() {
        // Resource id 1 is never decoded; only the resize target and the center mode affect the
        // calculation.
        Request inside = new Request.Builder(1).resize(1000, 1000).centerInside().build();
        Request crop = new Request.Builder(1).resize(1000, 1000).centerCrop().build();
        // requested width, requested height, actual width, actual height, request, sample size
        Object[][] table = {{1000, 1000, 4000, 3000, inside, 4}, {1000, 1000, 4000, 3000, crop, 3},
                {0, 1000, 4000, 3000, crop, 3}, {1000, 0, 4000, 3000, crop, 4}, {5000, 5000, 4000, 3000, inside, 1}};
        for (Object[] row : table) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapRequestHandler.calculateInSampleSize((int) row[0], (int) row[1], (int) row[2], (int) row[3], options, (Request) row[4]);
            assertEquals(Arrays.toString(row), row[5], options.inSampleSize);
            // The calculation also clears inJustDecodeBounds, so the same options object can then
            // be used for the full decode.
            assertFalse(options.inJustDecodeBounds);
        }
    }
}
