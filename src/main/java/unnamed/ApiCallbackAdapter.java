package unnamed;

/**
 * Maps call outcomes onto Callback. With a null callback every outcome is ignored.
 */
public final class ApiCallbackAdapter implements bia {
    final Callback callback;

    @Override
    public void a(bhy call, bio response) {
        Object responseBody = response != null?response.d():null;
        String errorBody = null;
        Callback target;
        // A null response and a thrown failure both give an ApiError with no code, so
        // GrammarEngine's 401 handling does not run for them.
        if(response == null) {
            target = this.callback;
            if(target != null) {
                target.onError(new ApiError(null, null, 2, null));
            }
        } else if(response.c()) {
            target = this.callback;
            if(target != null) {
                target.onSuccess(responseBody);
            }
        } else {
            // When response.c() is false, the error body text and the numeric code are passed on.
            // GrammarEngine checks that code for 401.
            bep body = response.e();
            if(body != null) {
                errorBody = body.e();
            }

            target = this.callback;
            if(target != null) {
                target.onError(new ApiError(errorBody, Integer.valueOf(response.a())));
            }
        }

    }

    @Override
    public void a(bhy call, Throwable t) {
        Callback target = this.callback;
        if(target != null) {
            target.onError(new ApiError(t != null?t.getMessage():null, null, 2, null));
        }

    }

    ApiCallbackAdapter(Callback callback) {
        this.callback = callback;
    }
}
