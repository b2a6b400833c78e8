/*
 * Declares local storage for one user record and phone-number records: insert, load by id, update
 * and a full wipe.
 */
package flexi.movil.client.data.db;

import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.User;

public interface DbHelper {

    void initUser(User user);

    User getUser();

    void saveUser(User user);

    void clearDb();

    void insertNumber(DBNumber number);

    DBNumber getNumber(long id);

    void updateNumber(DBNumber number);
}
