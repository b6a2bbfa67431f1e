/*
 * Holds the app's fixed API and web-page addresses in private static fields, set once in the
 * static initializer and read through getters on a singleton. With no setters, nothing can change
 * them afterward. The API base URL is the one CEApi.ApiFactory hands to Retrofit.
 */
package unnamed;

public final class AppUrls {
    public static final AppUrls INSTANCE;

    static {
        // Ends in a slash, which Retrofit requires of a base URL so that relative endpoint paths
        // resolve beneath it.
        baseApiUrl = "https://api.sample-writer.example/";
        oauthUrl = "https://oauth.sample-auth.example/sample-oauth2-server/oauth/";
        plansUrl = "http://www.sample-writer.example/plans/";
        termsUrl = "https://login.sample-writer.example/terms.do";
        privacyPolicyUrl = "http://www.sample-writer.example/index.php/privacy-policy";
        surveyUrl = "https://www.formstack.com/forms/?YOUR_FORM_ID";
        // Ends in an empty query parameter, so a value appended to it becomes that parameter's
        // value.
        feedbackFormUrl = "https://forms.sample-writer.example/forms/cex_feedback?Email=";
        INSTANCE = new AppUrls();
    }
    private static String baseApiUrl;
    private static String oauthUrl;
    private static String plansUrl;
    private static String termsUrl;
    private static String privacyPolicyUrl;
    private static String surveyUrl;
    private static String feedbackFormUrl;

    public final String getBaseApiUrl() {
        return baseApiUrl;
    }

    public final String getOauthUrl() {
        return oauthUrl;
    }

    public final String getPlansUrl() {
        return plansUrl;
    }

    public final String getTermsUrl() {
        return termsUrl;
    }

    public final String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public final String getSurveyUrl() {
        return surveyUrl;
    }

    public final String getFeedbackFormUrl() {
        return feedbackFormUrl;
    }

    private AppUrls() {
    }
}
