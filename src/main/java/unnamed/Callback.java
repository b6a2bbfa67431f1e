package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A successful call may still deliver a null result, so implementations check it before use.
 */
public interface Callback<T> {
    /**
     * called when call was successful
     *
     */
    void onSuccess(@Nullable T result);

    /**
     * called when call was failured due to an error
     *
     */
    void onError(@NotNull ApiError error);
}
