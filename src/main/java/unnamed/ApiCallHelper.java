package unnamed;

public final class ApiCallHelper {

	public static final ApiCallHelper INSTANCE = new ApiCallHelper();
    private static final String TAG = ApiCallHelper.class.getName();

    /**
     * Wraps the callback so outcomes arrive as onSuccess or onError. A null callback is accepted,
     * and its results are dropped.
     */
    public final <T> void enqueue(bhy<T> call, Callback<T> callback) {
        bbt.b(call, "call");
        call.a((bia)(new ApiCallbackAdapter(callback)));
    }

    private ApiCallHelper() {
    }
}
