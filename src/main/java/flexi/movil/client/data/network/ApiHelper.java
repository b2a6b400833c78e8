/*
 * Declares the network calls the data layer offers: login, service listing, activation and
 * deactivation, usage records, account flows, invoices, user and customer data, a customer's
 * numbers and a subscriber's balance. Every call except getApiHeader returns an RxJava Observable
 * of a typed response, so callers subscribe to receive the result or an error. getApiHeader
 * exposes the header holder that an implementation can fill from the server's responses and read
 * when sending later requests.
 */
package flexi.movil.client.data.network;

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
import flexi.movil.client.ui.stats.StatsFilterType;

import io.reactivex.Observable;

import java.util.Date;

public interface ApiHelper {

    /**
     * In AppApiHelper this holder is filled with the session id and CSRF token taken from response
     * cookies, and it is read back for the X-CSRFToken header.
     */
    ApiHeader getApiHeader();

    Observable<LoginResponse> doLoginApiCall(LoginRequest loginRequest);

    Observable<AllServicesResponse> getAllServices();

    /**
     * When filterType is ALL, no type filter is sent. Dates are sent as days only, so the time
     * of day in dateStart and dateFinish is ignored.
     */
    Observable<StatsResponse> getStats(Date dateStart, Date dateFinish, StatsFilterType filterType, String msisdn);

    /**
     * Users and customers are looked up by numeric id, while most other calls take a subscriber's
     * msisdn.
     */
    Observable<UserDataResponse> getUserData(long userId);

    Observable<CustomerDataResponse> getCustomerData(long customerId);

    /**
     * In AppApiHelper the dates are sent as yyyy-MM-dd strings, the same as in getStats, so only
     * the day of each date reaches the server.
     */
    Observable<AccountFlowsResponse> getAccountFlows(Date dateStart, Date dateFinish, String msisdn);

    Observable<InvoicesResponse> getInvoices(String msisdn);

    Observable<AboutNumberResponse> getInfoAboutNumber(String msisdn);

    /**
     * Activation and deactivation return the same response type, so callers can handle both
     * results the same way.
     */
    Observable<SubscribeStatusChangedResponse> activateService(ActivateServiceRequest activateServiceRequest);

    Observable<SubscribeStatusChangedResponse> deactivateService(DeactivateServiceRequest deactivateServiceRequest);

    Observable<BaseResponse> updateUser(UpdateUserRequest updateUserRequest);

    /**
     * This is the only lookup keyed by a fiscal id rather than by an msisdn or a numeric id.
     */
    Observable<CustomerNumbersResponse> getCustomerNumbers(String fiscalId);

    Observable<SubscriberBalanceResponse> getSubscriberBalance(String msisdn);

}
