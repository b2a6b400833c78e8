/*
 * Combines the preference and API contracts with user and phone-number storage in one interface,
 * so callers reach session values, network calls and the local database through a single
 * dependency. Numbers are addressed by long ids, and one of them is marked as selected.
 */
package flexi.movil.client.data;

import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.ApiHelper;
import flexi.movil.client.data.prefs.PreferencesHelper;
import flexi.movil.client.ui.model.Number;

import java.util.ArrayList;

public interface DataManager extends PreferencesHelper, ApiHelper {

    void setUserAsLoggedIn(User user);

    User getUser();

    void updateUserInfo(User user);

    void setUserAsLoggedOut();

    void updateApiHeader(String sessionId, String csrfToken);

    DBNumber getNumber(long id);

    ArrayList<Number> getNumbers();

    void insertNumber(DBNumber number);

    void updateNumberBalance(Number updatedNumber, double balance);

    void setSelectedNumber(long id);

    String getSelectedPhoneNumber();

    void saveUser(User user);
}
