/*
 * Each request here goes straight to OkHttp from the subscribing thread, with no queue of the
 * library's own between them.
 */
package com.rx2androidnetworking;

import com.androidnetworking.common.Priority;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Fast Android Networking library's RxJava 2 request: only the members this app
 * calls. The HTTP work is handed to OkHttp (the client given to setOkHttpClient, so its cookie jar
 * is used) and JSON goes through a plain Gson, both ways. getObjectObservable is cold: the request
 * is sent on each subscription, and a failure or a non-2xx answer arrives as onError.
 */
public class Rx2ANRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient defaultClient;

    private final String method;
    private final String url;
    private final OkHttpClient client;
    /**
     * Stored but never read when the request is sent. The library uses priority to order requests
     * in its queue.
     */
    private final Priority priority;
    private final List<String[]> queryParameters;
    private final List<String[]> headers;
    private final String jsonBody;

    private Rx2ANRequest(String method, String url, OkHttpClient client, Priority priority,
                         List<String[]> queryParameters, List<String[]> headers, String jsonBody) {
        this.method = method;
        this.url = url;
        this.client = client;
        this.priority = priority;
        this.queryParameters = new ArrayList<>(queryParameters);
        this.headers = new ArrayList<>(headers);
        this.jsonBody = jsonBody;
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> execute(objectClass));
    }

    private <T> T execute(Class<T> objectClass) throws IOException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] parameter : queryParameters) {
            urlBuilder.addQueryParameter(parameter[0], parameter[1]);
        }

        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        for (String[] header : headers) {
            // A header without a value (e.g. no CSRF token yet) is left out.
            if (header[1] != null) {
                requestBuilder.addHeader(header[0], header[1]);
            }
        }
        RequestBody body = jsonBody != null ? RequestBody.create(JSON, jsonBody) : null;
        if (body == null && !"GET".equals(method)) {
            body = RequestBody.create(JSON, "");
        }
        requestBuilder.method(method, body);

        OkHttpClient httpClient = client != null ? client : getDefaultClient();
        try (Response response = httpClient.newCall(requestBuilder.build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer arrives at onError as a plain IOException carrying only the
                // code, message, method and url. The library delivers an ANError there, which also
                // holds the error code and the error body.
                throw new IOException("HTTP " + response.code() + " " + response.message()
                        + " for " + method + " " + response.request().url());
            }
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            T result = new Gson().fromJson(text, objectClass);
            if (result == null) {
                throw new IOException("Empty response body for " + method + " " + response.request().url());
            }
            return result;
        }
    }

    private static synchronized OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    public static class GetRequestBuilder {
        final String url;
        OkHttpClient client;
        Priority priority = Priority.MEDIUM;
        final List<String[]> queryParameters = new ArrayList<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.add(new String[]{key, value});
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest("GET", url, client, priority, queryParameters,
                    new ArrayList<String[]>(), null);
        }
    }

    public static class PostRequestBuilder {
        final String method;
        final String url;
        OkHttpClient client;
        Priority priority = Priority.MEDIUM;
        final List<String[]> headers = new ArrayList<>();
        String jsonBody;

        public PostRequestBuilder(String url) {
            this("POST", url);
        }

        PostRequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.add(new String[]{key, value});
            return this;
        }

        public PostRequestBuilder addApplicationJsonBody(Object object) {
            this.jsonBody = new Gson().toJson(object);
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(method, url, client, priority, new ArrayList<String[]>(), headers, jsonBody);
        }
    }

    /**
     * Same as a POST builder, sent with PUT.
     */
    public static class PutRequestBuilder extends PostRequestBuilder {

        public PutRequestBuilder(String url) {
            super("PUT", url);
        }
    }
}
