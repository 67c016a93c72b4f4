/*
 * Turns the throwable from a failed network call into a message string for the user, through the
 * single enum instance. getErrorMessage walks the cause chain and classifies the throwable just
 * above the root. Retrofit HTTP errors are mapped by status code, using the server's error body
 * read by extractServerMessage, and JSON or parse failures get a local message. A 401 also calls
 * the view's onComplete2 and opens the login screen. A message left null or empty falls back to
 * the root cause's own message, and HTML pages are blanked.
 */
package com.ixvato.ixvato.httplib.error;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.ixvato.ixvato.base.BaseView;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.view.activity.LoginActivity;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An enum with one constant gives a single shared instance without explicit locking.
 */
public enum ErrorHandler {
    INSTANCE;

    private static final int HTTP_OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int INTERNAL_ERROR = 500;
    /**
     * Code passed to formatMessage for local parsing failures; it lies outside the HTTP status
     * range.
     */
    private static final int LOCAL_ERROR = 1001;
    private final String defaultMessage;

    ErrorHandler() {
        defaultMessage = "";
    }

    /**
     * Returns message as given, whatever the code.
     */
    private String formatMessage(int code, String message) {
        return message;
    }

    @Nullable
    private String extractServerMessage(HttpException responseException, Context context) {
        String errMsgFromServer = null;
        JSONObject errorJson = null;
        try {
            // ResponseBody.string() consumes the body, so it can be read only once per response.
            errMsgFromServer = responseException.response().errorBody().string();
            if (errMsgFromServer.startsWith("") &&
                    errMsgFromServer.endsWith("")) {
                errorJson = new JSONObject(errMsgFromServer);
                errMsgFromServer = null;
            }
            if (errorJson != null) {
                String jsonMessage = "";
                if (errorJson.has("error_msg")) {
                    jsonMessage = errorJson.getString("");
                } else if (errorJson.has("error_code")) {
                    jsonMessage = errorJson.getString("");
                } else {
                    return errMsgFromServer;
                }
                return jsonMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return errMsgFromServer;
    }

    public String getErrorMessage(Throwable throwable, Context context, BaseView baseView) {
        String errorMessage = null;

        //outer 为最根源异常的上一层，没有 cause 时即为传入的异常
        Throwable outer = throwable;
        // Example: for A caused by B caused by C, the loop ends with outer = B and throwable = C;
        // with no cause, both stay A.
        while (throwable.getCause() != null) {
            outer = throwable;
            throwable = throwable.getCause();
        }

        if (outer instanceof HttpException) {
            HttpException responseException = (HttpException) outer;
            // Read before the switch, so the body is consumed even for codes whose branch does not
            // use it.
            final String errMsgFromServer = extractServerMessage(responseException, context);
            switch (responseException.code()) {
                case BAD_REQUEST:
                    errorMessage = formatMessage(responseException.code(),
                            errMsgFromServer);
                    break;
                case UNAUTHORIZED:
                    if (baseView != null) {
                        baseView.onComplete2();
                    }
                    errorMessage = formatMessage(UNAUTHORIZED,
                            "");
                    // Built with the caller's context but started through the application context;
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-activity context.
                    Intent intentLogin = new Intent(context, LoginActivity.class);
                    intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.context.startActivity(intentLogin);

                    break;
                case FORBIDDEN:
                    errorMessage = formatMessage(responseException.code(),
                            errMsgFromServer);
                    break;
                case NOT_FOUND:
                    // errorMessage stays null here, so the root cause's message is used below.
                    break;
                case INTERNAL_ERROR:
                    errorMessage = formatMessage(responseException.code(),
                            errMsgFromServer);
                    break;
                case HTTP_OK:
                    errorMessage = formatMessage(responseException.code(),
                            responseException.message());
                    break;
                default:
                    errorMessage = formatMessage(responseException.code(),
                            "");
                    break;
            }
        } else if (outer instanceof JsonParseException
                || outer instanceof JSONException
                || outer instanceof ParseException) {  //解析错误
            errorMessage = formatMessage(LOCAL_ERROR,
                    "");
        }

        // Logs the root cause, not outer.
        throwable.printStackTrace();

        // TextUtils.isEmpty covers both null and a zero-length string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = throwable.getMessage();
        }
        // Raw HTML error pages are never returned as a message.
        if (errorMessage != null && errorMessage.contains("DOCTYPE HTML PUBLIC")) {
            errorMessage = "";
        }
        return errorMessage;
    }
}
