/*
 * Phone-number model for the UI, filled either from an "about number" network response or from a
 * database record. Setters then add the balance, the selection state and remaining and total
 * minutes, data and SMS. The API constructor and update() write the same five fields. A refresh
 * therefore replaces phone, state, plan, payment type and services but keeps id, balance, usage
 * counters and the selection flag.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.network.model.response.AboutNumberResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.apache.commons.lang3.StringUtils;

public class Number implements Serializable {
    private long id;
    private boolean isCurrentSelected;
    private String phone;
    private double balance;
    private boolean enabled;
    private String tarifPlan;
    /**
     * Transient, so the list is null after Java deserialization until setServices supplies it
     * again.
     */
    private transient ArrayList<Service> services;
    private PaymentType paymentType;

    /**
     * Set only from outside through setLoadedBalance; nothing in this class changes it.
     */
    private boolean loadedBalance;

    private double leftMinutes;
    private double leftData;
    private int leftSms;
    private double totalMinutes;
    private double totalData;
    private int totalSms;

    /**
     * enabled is true only when the state name equals "active" ignoring case, and a null state
     * gives false. id and balance stay 0 on this path.
     */
    public Number(AboutNumberResponse.Data data) {
        phone = data.getSubscriber().getNumber();
        enabled = StringUtils.equalsIgnoreCase(data.getSubscriber().getStateName(), "active");
        tarifPlan = data.getSubscriber().getTarifPlanName();
        services = convert(data.getActiveServicesList());
        paymentType = data.getSubscriber().getPaymentType();
    }

    /**
     * Database path: only id, phone and balance are filled. enabled stays false, and plan,
     * services and payment type stay null until update() runs.
     */
    public Number(DBNumber number) {
        id = number.getId();
        phone = number.getPhone();
        balance = number.getBalance();
    }

    public void update(AboutNumberResponse.Data data) {
        phone = data.getSubscriber().getNumber();
        enabled = StringUtils.equalsIgnoreCase(data.getSubscriber().getStateName(), "active");
        tarifPlan = data.getSubscriber().getTarifPlanName();
        services = convert(data.getActiveServicesList());
        paymentType = data.getSubscriber().getPaymentType();
    }

    /**
     * Turns each active service into a subscribed Service. The cast needs the collector to return
     * an ArrayList, otherwise it throws ClassCastException.
     */
    private ArrayList<Service> convert(List<AboutNumberResponse.ActiveService> list) {
        return (ArrayList<Service>) StreamSupport
                .stream(list)
                .map(Service::new)
                .collect(Collectors.toList());
    }

    public String getPhone() {
        return phone;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTarifPlan() {
        return tarifPlan;
    }

    public ArrayList<Service> getServices() {
        return services;
    }

    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isLoadedBalance() {
        return loadedBalance;
    }

    public void setLoadedBalance(boolean loadedBalance) {
        this.loadedBalance = loadedBalance;
    }

    public double getLeftMinutes() {
        return leftMinutes;
    }

    public void setLeftMinutes(double leftMinutes) {
        this.leftMinutes = leftMinutes;
    }

    public double getLeftData() {
        return leftData;
    }

    public void setLeftData(double leftData) {
        this.leftData = leftData;
    }

    public int getLeftSms() {
        return leftSms;
    }

    public void setLeftSms(int leftSms) {
        this.leftSms = leftSms;
    }

    public double getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(double totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public double getTotalData() {
        return totalData;
    }

    public void setTotalData(double totalData) {
        this.totalData = totalData;
    }

    public int getTotalSms() {
        return totalSms;
    }

    public void setTotalSms(int totalSms) {
        this.totalSms = totalSms;
    }

    public boolean isCurrentSelected() {
        return isCurrentSelected;
    }

    public void setSelected(boolean currentSelected) {
        isCurrentSelected = currentSelected;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public long getId() {
        return id;
    }

    // Numbers are identified by their phone only
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            Number number = (Number) o;
            // phone must be non-null here and in hashCode; both rely on it, so equal numbers hash
            // alike.
            return phone.equals(number.phone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return phone.hashCode();
    }
}
