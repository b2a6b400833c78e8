/*
 * Opens the app database under the injected name and upgrades older schemas by adding columns. On
 * upgrade it first runs the parent's handling, then applies the steps from the old version onward.
 * From version 1 it adds the balance column to db_number and the selected-number column to user;
 * from version 2 it adds only the user column; any other old version adds nothing.
 */
package flexi.movil.client.data.db;

import android.content.Context;

import flexi.movil.client.data.db.model.DBNumberDao;
import flexi.movil.client.data.db.model.DaoMaster;
import flexi.movil.client.data.db.model.UserDao;
import flexi.movil.client.di.ApplicationContext;
import flexi.movil.client.di.DatabaseInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Singleton
public class DbOpenHelper extends DaoMaster.OpenHelper {

    @Inject
    public DbOpenHelper(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Migrations fall through so every step after the old version is applied
        switch (oldVersion) {
            case 1:
                // Both new columns are TEXT with default '0', so rows that already exist get '0'
                // in the new column.
                String sqlAddColumn = "ALTER TABLE db_number"
                        + " ADD COLUMN "
                        + DBNumberDao.Properties.Balance.columnName
                        + " TEXT DEFAULT '0'";
                db.execSQL(sqlAddColumn);
            case 2:
                sqlAddColumn = "ALTER TABLE user"
                        + " ADD COLUMN "
                        + UserDao.Properties.IdOfSelectedNumber.columnName
                        + " TEXT DEFAULT '0'";
                db.execSQL(sqlAddColumn);
                break;
        }
    }
}
