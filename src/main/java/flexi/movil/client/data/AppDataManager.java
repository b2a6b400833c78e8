/*
 * Passes each DataManager call to one of three helpers. Network calls go unchanged to the API
 * helper, the session id and CSRF token go to both preferences and the API header, and the user
 * and phone numbers go through the database helper. The stored user row carries the numbers count
 * and the selected number id, and number rows are read by ids 0 up to that count. Logging in
 * inserts the user row; logging out clears the session values and then recreates empty tables.
 */
package flexi.movil.client.data;

import android.content.Context;

import flexi.movil.client.data.db.DbHelper;
import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.ApiHeader;
import flexi.movil.client.data.network.ApiHelper;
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
import flexi.movil.client.data.prefs.PreferencesHelper;
import flexi.movil.client.di.ApplicationContext;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.ui.stats.StatsFilterType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection scope, so callers share these helpers.
 */
@Singleton
public class AppDataManager implements DataManager {

    private static final String TAG = "AppDataManager";

    private final Context mContext;
    private final DbHelper mDbHelper;
    private final PreferencesHelper mPreferencesHelper;
    private final ApiHelper mApiHelper;

    @Inject
    public AppDataManager(@ApplicationContext Context context,
                          DbHelper dbHelper,
                          PreferencesHelper preferencesHelper,
                          ApiHelper apiHelper) {
        mContext = context;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    @Override
    public String getCsrfToken() {
        return mPreferencesHelper.getCsrfToken();
    }

    @Override
    public String getSessionId() {
        return mPreferencesHelper.getSessionId();
    }

    /**
     * Keeps the stored token and the API header's token in step; setSessionId below does the same
     * for the session id.
     */
    @Override
    public void setCsrfToken(String csrfToken) {
        mPreferencesHelper.setCsrfToken(csrfToken);
        mApiHelper.getApiHeader().setCsrfToken(csrfToken);
    }

    @Override
    public void setSessionId(String sessionId) {
        mPreferencesHelper.setSessionId(sessionId);
        mApiHelper.getApiHeader().setSessionId(sessionId);
    }

    /**
     * This and the network methods below return the API helper's Observable as is, adding no
     * threading, retry or error handling of their own.
     */
    @Override
    public Observable<LoginResponse> doLoginApiCall(LoginRequest request) {
        return mApiHelper.doLoginApiCall(request);
    }

    @Override
    public Observable<AllServicesResponse> getAllServices() {
        return mApiHelper.getAllServices();
    }

    @Override
    public Observable<AboutNumberResponse> getInfoAboutNumber(String phoneNumber) {
        return mApiHelper.getInfoAboutNumber(phoneNumber);
    }

    @Override
    public Observable<StatsResponse> getStats(Date fromDate, Date toDate, StatsFilterType type, String msisdn) {
        return mApiHelper.getStats(fromDate, toDate, type, msisdn);
    }

    @Override
    public Observable<SubscriberBalanceResponse> getSubscriberBalance(String msisdn) {
        return mApiHelper.getSubscriberBalance(msisdn);
    }

    @Override
    public Observable<UserDataResponse> getUserData(long id) {
        return mApiHelper.getUserData(id);
    }

    @Override
    public Observable<AccountFlowsResponse> getAccountFlows(Date fromDate, Date toDate, String msisdn) {
        return mApiHelper.getAccountFlows(fromDate, toDate, msisdn);
    }

    @Override
    public Observable<SubscribeStatusChangedResponse> activateService(ActivateServiceRequest request) {
        return mApiHelper.activateService(request);
    }

    @Override
    public Observable<SubscribeStatusChangedResponse> deactivateService(DeactivateServiceRequest request) {
        return mApiHelper.deactivateService(request);
    }

    @Override
    public Observable<BaseResponse> updateUser(UpdateUserRequest request) {
        return mApiHelper.updateUser(request);
    }

    @Override
    public Observable<CustomerNumbersResponse> getCustomerNumbers(String dni) {
        return mApiHelper.getCustomerNumbers(dni);
    }

    @Override
    public Observable<CustomerDataResponse> getCustomerData(long customerId) {
        return mApiHelper.getCustomerData(customerId);
    }

    @Override
    public Observable<InvoicesResponse> getInvoices(String msisdn) {
        return mApiHelper.getInvoices(msisdn);
    }

    /**
     * Sets the session id first, then the token; each setter writes both preferences and header,
     * so both end up holding the new pair. Logout passes two nulls here.
     */
    @Override
    public void updateApiHeader(String sessionId, String csrfToken) {
        setSessionId(sessionId);
        setCsrfToken(csrfToken);
    }

    /**
     * Inserts rather than updates, so the user table must not already hold this row; later reads
     * go through getUser.
     */
    @Override
    public void setUserAsLoggedIn(User user) {
        mDbHelper.initUser(user);
    }

    @Override
    public User getUser() {
        return mDbHelper.getUser();
    }

    @Override
    public void saveUser(User user) {
        mDbHelper.saveUser(user);
    }

    /**
     * Clears both session values in preferences and header, then drops and recreates the tables,
     * so no user or number rows remain and a new login must call setUserAsLoggedIn again.
     */
    @Override
    public void setUserAsLoggedOut() {
        updateApiHeader(null, null);
        mDbHelper.clearDb();
    }

    @Override
    public DBNumber getNumber(long id) {
        return mDbHelper.getNumber(id);
    }

    /**
     * Reads the count from the stored user and loads ids 0 through count minus one in order, so a
     * count of 3 loads ids 0, 1 and 2 and list position equals id. Needs a stored user, and each
     * id in that range is expected to have a row.
     */
    @Override
    public ArrayList<Number> getNumbers() {
        int count = getUser().getNumbersCount();
        ArrayList<Number> numbers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            numbers.add(new Number(getNumber(i)));
        }
        return numbers;
    }

    @Override
    public void insertNumber(DBNumber number) {
        mDbHelper.insertNumber(number);
    }

    /**
     * Copies only name, surname, country, city, street and zip onto the stored user before saving
     * it, so stored fields such as the numbers count and selected number id keep their values.
     */
    @Override
    public void updateUserInfo(User user) {
        User storedUser = getUser();
        storedUser.setName(user.getName());
        storedUser.setSurname(user.getSurname());
        storedUser.setCountry(user.getCountry());
        storedUser.setCity(user.getCity());
        storedUser.setStreet(user.getStreet());
        storedUser.setZip(user.getZip());
        saveUser(storedUser);
    }

    /**
     * The list position of the number is used as its database id, so lookup depends on Number
     * equality and on ids matching positions; a number not in the list stores nothing.
     */
    @Override
    public void updateNumberBalance(Number updatedNumber, double balance) {
        int index = getNumbers().indexOf(updatedNumber);
        if (index < 0) return;
        // The stored row is reloaded and updated; the Number object passed in is not changed here.
        DBNumber number = mDbHelper.getNumber(index);
        number.setBalance(balance);
        mDbHelper.updateNumber(number);
    }

    /**
     * Loads, edits and saves the whole user row; getSelectedPhoneNumber later reads the number
     * with this id.
     */
    @Override
    public void setSelectedNumber(long id) {
        User user = getUser();
        user.setIdOfSelectedNumber(id);
        saveUser(user);
    }

    /**
     * Needs a stored user and a number row for its selected id, since both loaded results are used
     * without a null check.
     */
    @Override
    public String getSelectedPhoneNumber() {
        long id = getUser().getIdOfSelectedNumber();
        return mDbHelper.getNumber(id).getPhone();
    }
}
