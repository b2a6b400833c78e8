/*
 * Logs a user in through the data manager and stores the resulting user and phone numbers before
 * asking the view to open the main screen. A login result with data and a status other than -1
 * counts as success. A customer ID of 0 marks a single-number subscriber; any other ID marks a
 * customer whose numbers are fetched by fiscal ID in a second call. Network work runs on the io
 * scheduler and results arrive on the ui scheduler, and each subscription joins the shared
 * composite disposable. Any thrown error logs the user out before the base handling runs.
 */
package flexi.movil.client.ui.auth;

import android.support.annotation.NonNull;

import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.model.request.LoginRequest;
import flexi.movil.client.data.network.model.response.CustomerNumbersResponse;
import flexi.movil.client.data.network.model.response.LoginResponse;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class AuthPresenter<V extends AuthMvpView> extends BasePresenter<V>
    implements AuthMvpPresenter<V> {

  @Inject
  public AuthPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void init() {
    final DataManager dataManager = getDataManager();
    // A stored non-empty CSRF token counts as an existing session, so the login form is skipped.
    if (dataManager.getCsrfToken() != null && !dataManager.getCsrfToken().isEmpty()) {
      getMvpView().openMainScreen();
    }
  }

  @Override
  public void tryLogIn(@NonNull final String userName,
      @NonNull final String password) {

    final String login = cleanLogin(userName);

    // With no connection nothing is sent and only an error is shown.
    if (getMvpView().isNetworkConnected()) {
      getMvpView().showLoading(R.string.sign_in);
      getCompositeDisposable().add(getDataManager()
          .doLoginApiCall(new LoginRequest(login, password))
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(loginResponse -> {
            LoginResponse.Data data = loginResponse.getData();
            if (data != null && loginResponse.getStatus() != -1) {
              // Session and CSRF values go into the API header before any further request,
              // including the numbers call for customers.
              getDataManager()
                  .updateApiHeader(data.getSessionId(), data.getCsrfToken());

              User user = new User(data.getCustomerId(), data.getUserId(), data.getSubscriberId(), login);
              // The fixed ID 1 and the selected number 0 apply to both account types.
              user.setId(1);
              user.setIdOfSelectedNumber(0);

              if (user.getCustomerId() == 0) {
                // ámbito particular
                user.setUserType("subscriber");
                user.setContactPhone(login);
                user.setNumbersCount(1);
                // The subscriber's only number is the cleaned login itself, stored at position 0,
                // so login 34612345678 gives DBNumber(0, "34612345678").
                getDataManager().insertNumber(new DBNumber(0, login));
                getDataManager().setUserAsLoggedIn(user);

                getMvpView().hideLoading();

                if (isViewAttached()) {
                  getMvpView().openMainScreen();
                }
              } else {
                user.setUserType("customer");
                user.setFiscalId(data.getFiscalId());
                getDataManager().setUserAsLoggedIn(user);
                // Loading stays visible here, and getCustomerNumbers hides it when the numbers
                // arrive or fail.
                getCustomerNumbers(data.getFiscalId());
              }
            } else {
              getMvpView().onError(loginResponse.getErrorMessage());
              getMvpView().hideLoading();
            }
          }, this::processThrowable)
      );
    } else {
      getMvpView().onError(R.string.not_network);
    }
  }


  @Override
  public void getCustomerNumbers(final String customerFiscalId) {
    getCompositeDisposable().add(getDataManager().getCustomerNumbers(customerFiscalId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(customerNumbers -> {
          ArrayList<CustomerNumbersResponse.Data> dataList = customerNumbers.getNumbers();

          if (dataList != null && customerNumbers.getStatus() != -1) {
            User user = getDataManager().getUser();
            // The count and the stored numbers follow the list order, so three distinct returned
            // numbers give a count of 3 and DBNumber entries at positions 0, 1 and 2.
            user.setNumbersCount(dataList.size());
            getDataManager().saveUser(user);
            for (CustomerNumbersResponse.Data number : dataList) {
              DBNumber currentNumber = new DBNumber(dataList.indexOf(number), number.getNumber());
              getDataManager().insertNumber(currentNumber);
            }

            getMvpView().hideLoading();

            if (isViewAttached()) {
              getMvpView().openMainScreen();
            }
          } else {
            getMvpView().onError(customerNumbers.getErrorMessage());
            getMvpView().hideLoading();
          }
        }, this::processThrowable));
  }

  /**
   * Example: " 612 345 678 " and "+34 612 345 678" become "34612345678", while "user@mail" is
   * only trimmed.
   */
  private String cleanLogin(String inputLogin) {
    // Trim input
    String login = inputLogin.trim();
    // Logins without letters or '@' are phone numbers: keep digits and add the 34 prefix, unless
    // a leading '+' already gives the country code
    if (!Pattern.compile("[a-zA-Z@]").matcher(login).find()) {
      login = (login.startsWith("+") ? "" : "34") + login.replaceAll("[^0-9]", "");
    }
    return login;
  }

  @Override
  protected void processThrowable(Throwable throwable) {
    getDataManager().setUserAsLoggedOut();
    super.processThrowable(throwable);
  }

}
