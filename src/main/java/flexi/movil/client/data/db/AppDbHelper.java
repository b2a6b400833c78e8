/*
 * Backs DbHelper with a greenDAO session opened once on a writable database at construction. The
 * user is kept as the single row with key 1: initUser creates it, and later changes only update
 * it. Numbers are inserted, loaded and updated by id.
 */
package flexi.movil.client.data.db;

import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.DaoMaster;
import flexi.movil.client.data.db.model.DaoSession;
import flexi.movil.client.data.db.model.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDbHelper implements DbHelper {

    private final DaoSession mDaoSession;

    @Inject
    public AppDbHelper(DbOpenHelper dbOpenHelper) {
        mDaoSession = new DaoMaster(dbOpenHelper.getWritableDb()).newSession();
    }

    @Override
    public void initUser(User user) {
        mDaoSession.getUserDao().insert(user);
    }

    @Override
    public User getUser() {
        return mDaoSession.getUserDao().load(1L);
    }

    @Override
    public void saveUser(User user) {
        mDaoSession.getUserDao().update(user);
    }

    @Override
    public void clearDb() {
        // Dropping and then recreating the tables empties them while leaving the schema ready for
        // the next insert.
        DaoMaster.dropAllTables(mDaoSession.getDatabase(), true);
        DaoMaster.createAllTables(mDaoSession.getDatabase(), true);
        // Forgets the entities the session still holds from the dropped tables.
        mDaoSession.clear();
    }

    @Override
    public void insertNumber(DBNumber number) {
        mDaoSession.getDBNumberDao().insert(number);
    }

    @Override
    public DBNumber getNumber(long id) {
        return mDaoSession.getDBNumberDao().load(id);
    }

    @Override
    public void updateNumber(DBNumber number) {
        mDaoSession.getDBNumberDao().update(number);
    }

}
