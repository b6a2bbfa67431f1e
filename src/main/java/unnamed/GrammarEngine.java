/*
 * Runs grammar scoring one text at a time, keeping the latest call, text, listener and a single
 * shared callback in static state. checkGrammar records the text and enqueues a scoring call with
 * the current auth headers. The callback forwards a grammar or an error code to the listener. On a
 * 401 it starts a token refresh; TokenRefreshCallback then calls retryAfterRefresh to resend the
 * stored text, or cancelAfterError to cancel the call before logging out.
 */
package unnamed;

import com.belrinia.correctenglishbeta.model.Grammar;
import com.belrinia.correctenglishbeta.model.GrammarCheckModel;
import com.belrinia.correctenglishbeta.model.GrammarRequestModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class GrammarEngine {
    /**
     * Only the most recent call is held, and cancelling or retrying acts on it; null means no
     * check has started.
     */
    private static Call<GrammarCheckModel> activeCall;
    /**
     * Text of the latest check, resent after a successful token refresh.
     */
    private static String activeText;
    private static Callback<GrammarCheckModel> callback;
    private static GrammarEngine.GrammarResultListener listener;
    private static List<GrammarCheckModel> models;
    public static final GrammarEngine INSTANCE;

    private GrammarEngine() {
    }

    /**
     * Static bridges that let TokenRefreshCallback reach the private retry and cancel steps.
     */
    public static final void retryAfterRefresh(GrammarEngine self) {
        self.retryCall();
    }

    private final void cancelCall() {
        Call<GrammarCheckModel> call = activeCall;
        if(call != null) {
            call.cancel();
        }

    }

    public static final void cancelAfterError(GrammarEngine self) {
        self.cancelCall();
    }

    private final void retryCall() {
        Call<GrammarCheckModel> call = activeCall;
        // A null call means checkGrammar never ran, so there is no text to resend.
        if(call != null) {
            // a new call, so that the request carries the refreshed token
            checkGrammar(activeText);
        }

    }

    public final GrammarEngine.GrammarResultListener getListener() {
        return listener;
    }

    public final void setListener(GrammarEngine.GrammarResultListener newListener) {
        listener = newListener;
    }

    public final void checkGrammar(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Saved first so that a retry after a 401 resends exactly this text.
        activeText = text;
        Map<String, String> createAccessTokenMap = AuthManager.Companion.getInstance().getAuthHeaders();
        GrammarRequestModel gRequest = new GrammarRequestModel(null, null, null, null, null, false, null, text, 127, null);
        // The previous call is replaced, not cancelled, so an earlier request can still report to
        // the shared callback.
        activeCall = AuthManager.Companion.getInstance().getCeApi().scoreGrammar(createAccessTokenMap, gRequest);
        ApiCallHelper helper = ApiCallHelper.INSTANCE;
        Call<GrammarCheckModel> call = activeCall;
        if(call == null) {
            Intrinsics.throwNpe();
        }

        helper.enqueue(call, callback);
    }

    static {
        GrammarEngine engine = new GrammarEngine();
        INSTANCE = engine;
        models = new ArrayList<>();
        callback = new Callback<GrammarCheckModel>() {
            @Override
            public void onError(ApiError error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                Integer code = error.getCode();
                if(code != null && code.intValue() == 401) {
                    // unauthorized: refresh the token, then retry or log out
                    AuthManager.Companion.getInstance().refreshToken(new TokenRefreshCallback());
                }

                // Every error, a 401 included, goes to any set listener as a null grammar with the
                // error's code, whether or not a refresh was started above.
                code = error.getCode();
                GrammarEngine.GrammarResultListener resultListener = GrammarEngine.INSTANCE.getListener();
                if(resultListener != null) {
                    resultListener.onGrammarCheckResult((Grammar)null, code);
                }

                Logger logger = Logger.INSTANCE;
                StringBuilder builder = (new StringBuilder()).append("Error Code : ").append(error.getCode()).append("\nError Message : ");
                String message = error.getMessage();
                // Falls back to the error's toString when it carries no message.
                logger.logError("GrammarEngine", builder.append(message == null ? error.toString() : message).toString());

            }

            @Override
            public void onSuccess(GrammarCheckModel model) {
                GrammarEngine.GrammarResultListener resultListener;
                // A response without a grammar, or one arriving with no registered listener, is
                // dropped without notice.
                if((model != null?model.getGrammar():null) != null && (resultListener = GrammarEngine.INSTANCE.getListener()) != null) {
                    GrammarEngine.GrammarResultListener.GrammarResultListenerDefaults.onGrammarCheckResult$default(resultListener, model.getGrammar(), null, 2, null);
                }

            }
        };
    }

    /**
     * Success arrives as a grammar with a null code, and errors arrive as a null grammar with the
     * error's code.
     */
    public interface GrammarResultListener {
        void onGrammarCheckResult(Grammar grammar, Integer code);

        final class GrammarResultListenerDefaults {
            // bit 2 of the mask means the code argument was left out
            public static void onGrammarCheckResult$default(GrammarResultListener resultListener, Grammar grammar, Integer code, int mask, Object superCall) {
                if(superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGrammarCheckResult");
                }
                resultListener.onGrammarCheckResult(grammar, (mask & 2) != 0 ? (Integer)null : code);
            }
        }
    }
}
