package flexi.movil.client.data.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One phone number of the logged-in user. The id is the number's position in the user's list
 * (0 to count minus one) and is stored as given, so id 0 is a valid row.
 */
@Entity(nameInDb = "DB_NUMBER")
public class DBNumber {

    @Id
    private long id;

    private String phone;

    /**
     * Last known balance; 0 until a balance has been loaded.
     */
    private double balance;

    public DBNumber(long id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    public DBNumber(long id, String phone, double balance) {
        this.id = id;
        this.phone = phone;
        this.balance = balance;
    }

    public DBNumber() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
