/*
 * Implements the API calls with the Rx2 Android networking library, routing each request through
 * one OkHttpClient whose cookie jar keeps cookies per host in memory. The jar copies any sessionid
 * and csrftoken cookies it receives into the shared ApiHeader. When nothing is stored for a host
 * but the header holds a session id, the jar rebuilds those two cookies from the header. The POST
 * and PUT calls that change state also send the header's CSRF token as X-CSRFToken; that token is
 * set only once some response has carried a csrftoken cookie.
 */
package flexi.movil.client.data.network;

import com.androidnetworking.common.Priority;
import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import flexi.movil.client.data.network.model.request.ActivateServiceRequest;
import flexi.movil.client.data.network.model.request.DeactivateServiceRequest;
import flexi.movil.client.data.network.model.request.LoginRequest;
import flexi.movil.client.data.network.model.request.UpdateUserRequest;
import flexi.movil.client.data.network.model.response.AboutNumberResponse;
import flexi.movil.client.data.network.model.response.AccountFlowsResponse;
import flexi.movil.client.data.network.model.response.AllServicesResponse;
import flexi.movil.client.data.network.model.response.BaseResponse;
import flexi.movil.client.data.network.model.response.CustomerDataResponse;
import flexi.movil.client.data.network.model.response.CustomerNumbersResponse;
import flexi.movil.client.data.network.model.response.InvoicesResponse;
import flexi.movil.client.data.network.model.response.LoginResponse;
import flexi.movil.client.data.network.model.response.StatsResponse;
import flexi.movil.client.data.network.model.response.SubscribeStatusChangedResponse;
import flexi.movil.client.data.network.model.response.SubscriberBalanceResponse;
import flexi.movil.client.data.network.model.response.UserDataResponse;
import flexi.movil.client.ui.stats.FilterCategory;
import flexi.movil.client.ui.stats.StatsFilterType;
import flexi.movil.client.utils.DateTimeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Wrapper for all the Workflows with API endpoints of an application
 */
@Singleton
public class AppApiHelper implements ApiHelper {
    /**
     * Written by the cookie jar, and read for the CSRF header and for rebuilding cookies.
     */
    private ApiHeader mApiHeader;

    /**
     * All requests set this client so that they share its cookie jar and with it the session; a
     * request built without setOkHttpClient would not use this jar.
     */
    private OkHttpClient httpClient;

    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        // The jar is created here, so each AppApiHelper has its own cookie store; @Singleton keeps
        // a single instance for each injection component.
        this.httpClient = new OkHttpClient.Builder().cookieJar(new Cookies()).build();
        mApiHeader = apiHeader;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    @Override
    public Observable<LoginResponse> doLoginApiCall(LoginRequest loginRequest) {
        // Login sends neither a priority nor a CSRF header; the cookies in its response are what
        // give the jar and the header their session id and token.
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGIN)
                .setOkHttpClient(httpClient)
                .addApplicationJsonBody(loginRequest)
                .build()
                .getObjectObservable(LoginResponse.class);

    }

    @Override
    public Observable<AllServicesResponse> getAllServices() {
        // Most reads use HIGH priority; only the balance call uses a higher one.
        return Rx2AndroidNetworking.get(ApiEndPoint.ALL_SERVICES)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(AllServicesResponse.class);
    }

    @Override
    public Observable<AboutNumberResponse> getInfoAboutNumber(String msisdn) {
        return Rx2AndroidNetworking.get(ApiEndPoint.ABOUT_NUMBER)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("msisdn", msisdn)
                .build()
                .getObjectObservable(AboutNumberResponse.class);
    }

    @Override
    public Observable<StatsResponse> getStats(Date dateStart, Date dateFinish,
                                              StatsFilterType filterType, String msisdn) {
        // The builder is held in a variable so the type filter can be added conditionally before
        // the remaining parameters are chained.
        Rx2ANRequest.GetRequestBuilder request = Rx2AndroidNetworking.get(ApiEndPoint.STATS);

        if(filterType!=StatsFilterType.ALL){
            // The query key is the string form of FilterCategory.TYPE and the value comes from the
            // filter's getType.
            request.addQueryParameter(FilterCategory.TYPE.toString(), filterType.getType());
        }

        return request.setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("start_date", DateTimeUtils.formatDate(dateStart, "yyyy-MM-dd"))
                .addQueryParameter("finish_date", DateTimeUtils.formatDate(dateFinish, "yyyy-MM-dd"))
                .addQueryParameter("msisdn", msisdn)
                .build()
                .getObjectObservable(StatsResponse.class);
    }

    @Override
    public Observable<UserDataResponse> getUserData(long userId) {
        // The long id is sent as its decimal string, under user_id.
        return Rx2AndroidNetworking.get(ApiEndPoint.USER_DATA)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("user_id", String.valueOf(userId))
                .build()
                .getObjectObservable(UserDataResponse.class);
    }

    @Override
    public Observable<CustomerDataResponse> getCustomerData(long customerId) {
        // Unlike getUserData, the key used here is plain id.
        return Rx2AndroidNetworking.get(ApiEndPoint.CUSTOMER_DATA)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("id", String.valueOf(customerId))
                .build()
                .getObjectObservable(CustomerDataResponse.class);
    }

    @Override
    public Observable<InvoicesResponse> getInvoices(String msisdn) {
        return Rx2AndroidNetworking.get(ApiEndPoint.INVOICES)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("msisdn", msisdn)
                .build()
                .getObjectObservable(InvoicesResponse.class);
    }

    @Override
    public Observable<AccountFlowsResponse> getAccountFlows(Date dateStart, Date dateFinish, String msisdn) {
        // The dates are formatted to days as in getStats, so a caller that passes times of day
        // loses them here too.
        return  Rx2AndroidNetworking.get(ApiEndPoint.ACCOUNT_FLOWS)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("start_date", DateTimeUtils.formatDate(dateStart, "yyyy-MM-dd"))
                .addQueryParameter("finish_date", DateTimeUtils.formatDate(dateFinish, "yyyy-MM-dd"))
                .addQueryParameter("msisdn", msisdn)
                .build()
                .getObjectObservable(AccountFlowsResponse.class);
    }

    @Override
    public Observable<SubscribeStatusChangedResponse> activateService(ActivateServiceRequest activateServiceRequest) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ACTIVATE_SERVICE)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addHeaders("X-CSRFToken", getApiHeader().getCsrfToken())
                .addApplicationJsonBody(activateServiceRequest)
                .build()
                .getObjectObservable(SubscribeStatusChangedResponse.class);
    }

    @Override
    public Observable<SubscribeStatusChangedResponse> deactivateService(DeactivateServiceRequest deactivateServiceRequest) {
        return Rx2AndroidNetworking.post(ApiEndPoint.DEACTIVATE_SERVICE)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addHeaders("X-CSRFToken", getApiHeader().getCsrfToken())
                .addApplicationJsonBody(deactivateServiceRequest)
                .build()
                .getObjectObservable(SubscribeStatusChangedResponse.class);
    }

    @Override
    public Observable<BaseResponse> updateUser(UpdateUserRequest updateUserRequest) {
        // This is the only PUT; like the other calls that change state, it sends the CSRF header.
        return Rx2AndroidNetworking.put(ApiEndPoint.UPDATE_USER)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addHeaders("X-CSRFToken", getApiHeader().getCsrfToken())
                .addApplicationJsonBody(updateUserRequest)
                .build()
                .getObjectObservable(BaseResponse.class);

    }

    @Override
    public Observable<CustomerNumbersResponse> getCustomerNumbers(String fiscalId) {
        return Rx2AndroidNetworking.get(ApiEndPoint.CUSTOMER_NUMBERS)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.HIGH)
                .addQueryParameter("fiscal_id", fiscalId)
                .build()
                .getObjectObservable(CustomerNumbersResponse.class);
    }

    @Override
    public Observable<SubscriberBalanceResponse> getSubscriberBalance(String msisdn) {
        return Rx2AndroidNetworking.get(ApiEndPoint.SUBSCRIBER_BALANCE)
                .setOkHttpClient(this.httpClient)
                .setPriority(Priority.IMMEDIATE)
                .addQueryParameter("msisdn", msisdn)
                .build()
                .getObjectObservable(SubscriberBalanceResponse.class);
    }

    /**
     * An inner, non-static class, so it can write to mApiHeader. Cookies are stored under the
     * request host alone, and loadForRequest returns whatever is stored for that host, whatever
     * the request path.
     */
    private class Cookies implements CookieJar {
        // All cookies
        HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

        /**
         * Each response replaces the cookies of the same names stored for its host, so a response
         * that sends only some cookies keeps the others for that host.
         */
        @Override
        public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {

            // Save all cookies, keeping the stored ones that this response does not replace
            List<Cookie> cookies = new ArrayList<>(list);
            // The lookup is null on the first response from a host, and the loop below then runs
            // over an empty list.
            List<Cookie> stored = cookieStore.get(httpUrl.host());
            // Merge example: with sessionid and csrftoken stored and a response carrying only
            // csrftoken, the new list is the new csrftoken followed by the old sessionid.
            for (Cookie old : stored != null ? stored : new ArrayList<Cookie>()) {
                boolean replaced = false;
                // Cookies are matched by name only; once a match is found, replaced stays true for
                // the rest of the inner loop.
                for (Cookie c : list) replaced |= c.name().equals(old.name());
                if (!replaced) cookies.add(old);
            }
            // The merged list replaces the host's entry, so the response's cookies come first and
            // the old cookies it did not rename follow.
            cookieStore.put(httpUrl.host(), cookies);

            // Save sessionId and csrfToken
            for(Cookie c : list){
                // Only cookies present in this response update the header; any other names are
                // stored in the jar but never copied.
                switch (c.name()) {
                    case "sessionid":
                        mApiHeader.setSessionId(c.value());
                        break;
                    case "csrftoken":
                        mApiHeader.setCsrfToken(c.value());
                        break;
                }
            }



        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
            // This is null when the host has never set a cookie.
            List<Cookie> cookies = cookieStore.get(httpUrl.host());

            // Recreate cookies from mApiHeader
            if( cookies == null && mApiHeader.getSessionId() != null){
                // The rebuilt cookies are not put into cookieStore, so they are built again on
                // each request until a response stores cookies for this host.
                cookies = new ArrayList<>();
                Cookie sessionId = new Cookie.Builder()
                    .domain(httpUrl.host())
                    .name("sessionid")
                    .value(mApiHeader.getSessionId())
                    .build();
                Cookie csrfToken = new Cookie.Builder()
                        .domain(httpUrl.host())
                        .name("csrftoken")
                        .value(mApiHeader.getCsrfToken())
                        .build();
                cookies.add(sessionId);
                cookies.add(csrfToken);

            }

            // An empty list is returned rather than null, so requests to a host with no cookies
            // and no session carry no Cookie header.
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }
    }


}
