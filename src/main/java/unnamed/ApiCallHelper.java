/*
 * Enqueues a Retrofit call asynchronously, wrapping the app's callback in ApiCallbackAdapter so
 * that responses and failures arrive as onSuccess or onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class ApiCallHelper {

	public static final ApiCallHelper INSTANCE = new ApiCallHelper();
    private static final String TAG = ApiCallHelper.class.getName();

    public final <T> void enqueue(Call<T> call, Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        call.enqueue(new ApiCallbackAdapter(callback));
    }

    private ApiCallHelper() {
    }
}
