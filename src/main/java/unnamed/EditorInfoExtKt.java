/*
 * Classifies an EditorInfo's inputType and imeOptions for an input method: text, numeric, password
 * or email fields, the IME action, and a single normalized type. The password and email tests
 * compare getNormalizedInputType with text variation constants and then also require the text
 * class, so matching a variation value alone is not enough.
 */
package unnamed;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditorInfoExtKt {

    // Action bits of imeOptions together with the no-enter-action flag.
    public static final int getImeActionId(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        return editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    }

    public static final boolean isTextInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        // Class 1 is TYPE_CLASS_TEXT; any other class, including 0 for no input type, gives false.
        return getInputClass(editorInfo) == 1;
    }

    public static final boolean isNumericInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        boolean result;
        // Classes 2 and 3 are TYPE_CLASS_NUMBER and TYPE_CLASS_PHONE; datetime (class 4) and text
        // give false.
        if (getInputClass(editorInfo) != 2) {
            if (getInputClass(editorInfo) == 3) {
                result = true;
                return result;
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public static final boolean isPasswordInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        boolean result;
        // True only when the normalized type is a password variation and the class is text.
        switch(getNormalizedInputType(editorInfo)) {
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
            case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                result = isTextInput(editorInfo);
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final boolean isEmailInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        boolean result;
        // Both the plain and the web email variations count, but only for the text class.
        switch(getNormalizedInputType(editorInfo)) {
            case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
            case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                result = isTextInput(editorInfo);
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final int getNormalizedInputType(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        // The first match wins: a listed getInputVariation value (mask 0x0ff0), then a listed
        // getInputFlags value (mask 0x00fff000), then a class from 1 to 4, else 0. Example:
        // inputType 0x81 gives 0x81 & 0x0ff0 = 128, which is listed, so the result is 128.
        Integer[] inputClasses = new Integer[]{1, 2, 3, 4};
        // A listed flag value matches only when it is the whole flag field: inputType 0x4001 gives
        // 16384, which is listed and returned, while 0x24001 gives 147456, which is not listed and
        // falls through to class 1.
        Integer[] inputFlags = new Integer[]{4096, 8192, 16384, 131072, 262144, 8192, 4096, 32768, 65536, 524288};
        int result;
        // Variation 0 is not listed, so a plain field skips this branch; for example, inputType 1
        // falls through to class 1.
        if (ArraysKt.contains(new Integer[]{96, 32, 48, 64, 80, 112, 176, 192, 16, 128, 144, 208, 224, 160, 16, 16, 32}, getInputVariation(editorInfo))) {
            result = getInputVariation(editorInfo);
        } else if (ArraysKt.contains(inputFlags, getInputFlags(editorInfo))) {
            result = getInputFlags(editorInfo);
        } else if (ArraysKt.contains(inputClasses, getInputClass(editorInfo))) {
            result = getInputClass(editorInfo);
        } else {
            result = 0;
        }

        return result;
    }

    private static final int getInputClass(EditorInfo editorInfo) {
        // TYPE_MASK_CLASS is 0x0f, so the class is the low four bits.
        return editorInfo.inputType & InputType.TYPE_MASK_CLASS;
    }

    private static final int getInputFlags(EditorInfo editorInfo) {
        return editorInfo.inputType & InputType.TYPE_MASK_FLAGS;
    }

    private static final int getInputVariation(EditorInfo editorInfo) {
        // The variation mask is 0x0ff0; variation values overlap between classes (16 is both the
        // text URI variation and the number password variation), so callers check the class
        // separately.
        return editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
    }


}
