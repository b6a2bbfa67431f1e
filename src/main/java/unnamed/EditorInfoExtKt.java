package unnamed;

import android.view.inputmethod.EditorInfo;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditorInfoExtKt {

    // Action bits of imeOptions together with the no-enter-action flag.
    public static final int getImeActionId(@NotNull EditorInfo $the) {
        Intrinsics.checkParameterIsNotNull($the, "receiver$0");
        // 1073742079 is 0x400000FF, meaning the low 8 bits plus bit 30.
        return $the.imeOptions & 1073742079;
    }

    public static final boolean isTextInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        // The input class is the low 4 bits of inputType, and 1 is the text class.
        return getInputClass(editorInfo) == 1;
    }

    public static final boolean isNumericInput(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        boolean result;
        // True for classes 2 and 3 (number and phone), false otherwise.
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
            case 128:
            case 144:
            case 224:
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
        switch(getNormalizedInputType(editorInfo)) {
            case 32:
            case 208:
                result = isTextInput(editorInfo);
                break;
            default:
                result = false;
        }

        return result;
    }

    public static final int getNormalizedInputType(@NotNull EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "receiver$0");
        // The first match wins: a listed getInputFlags value (mask 0x0ff0), then a listed
        // getInputVariation value (mask 0x00fff000), then a class from 1 to 4, else 0. Example:
        // inputType 0x81 gives 0x81 & 0x0ff0 = 128, which is listed, so the result is 128.
        Integer[] inputClasses = new Integer[]{1, 2, 3, 4};
        Integer[] inputVariations = new Integer[]{4096, 8192, 16384, 131072, 262144, 8192, 4096, 32768, 65536, 524288};
        int result;
        if (ArraysKt.contains((Object[])(new Integer[]{96, 32, 48, 64, 80, 112, 176, 192, 16, 128, 144, 208, 224, 160, 16, 16, 32}), getInputFlags(editorInfo))) {
            result = getInputFlags(editorInfo);
        } else if (ArraysKt.contains((Object[])inputVariations, getInputVariation(editorInfo))) {
            result = getInputVariation(editorInfo);
        } else if (ArraysKt.contains((Object[])inputClasses, getInputClass(editorInfo))) {
            result = getInputClass(editorInfo);
        } else {
            result = 0;
        }

        return result;
    }

    private static final int getInputClass(EditorInfo $the) {
        return $the.inputType & 15;
    }

    private static final int getInputVariation(EditorInfo $the) {
        // 16773120 is 0x00fff000, bits 12 to 23.
        return $the.inputType & 16773120;
    }

    private static final int getInputFlags(EditorInfo $the) {
        // 4080 is 0x0ff0, bits 4 to 11.
        return $the.inputType & 4080;
    }


}
