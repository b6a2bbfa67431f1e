/*
 * Converts Retrofit's two outcomes into the app's Callback. A successful HTTP response delivers
 * its parsed body to onSuccess. A null response, a non-2xx status or a transport failure each
 * become an ApiError for onError. Every branch skips delivery when the wrapped callback is null.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public final class ApiCallbackAdapter implements retrofit2.Callback {
    final Callback callback;

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit leaves the body null for unsuccessful responses, so only the success branch
        // uses it.
        Object responseBody = response != null?response.body():null;
        String errorBody = null;
        Callback target;
        if(response == null) {
            target = this.callback;
            if(target != null) {
                target.onError(new ApiError(null, null, 2, null));
            }
        } else if(response.isSuccessful()) {
            target = this.callback;
            if(target != null) {
                target.onSuccess(responseBody);
            }
        } else {
            // When response.isSuccessful() is false, the error body text and the numeric code are passed on.
            // GrammarEngine checks that code for 401.
            ResponseBody body = response.errorBody();
            if(body != null) {
                try {
                    errorBody = body.string();
                } catch (IOException unreadable) {
                    // If the error body cannot be read, the exception message is sent in its
                    // place, so onError still fires.
                    errorBody = unreadable.getMessage();
                }
            }

            target = this.callback;
            if(target != null) {
                target.onError(new ApiError(errorBody, Integer.valueOf(response.code())));
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Callback target = this.callback;
        if(target != null) {
            // No HTTP response exists here, so only the throwable's message is passed on.
            target.onError(new ApiError(t != null?t.getMessage():null, null, 2, null));
        }

    }

    ApiCallbackAdapter(Callback callback) {
        this.callback = callback;
    }
}
