/*
 * Holds the persisted profile of the signed-in account as a greenDAO entity. The login constructor
 * fills the account ids and username, the two complete overloads later copy name, email and
 * address from one of two response types, and setters cover the remaining fields. The
 * full-argument constructor takes every column in declaration order, which suits rebuilding a row
 * from storage. The six-string constructor fills only editable profile fields and leaves ids at 0
 * and the other strings null.
 */
package flexi.movil.client.data.db.model;

import flexi.movil.client.data.network.model.response.CustomerDataResponse;
import flexi.movil.client.data.network.model.response.UserDataResponse;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The single logged-in user, always stored under id 1. Ids from the login response are kept as
 * given; profile fields are filled later from the user or customer data responses.
 */
@Entity
public class User {

    /**
     * Not set by the login or profile constructors, so it stays 0 until setId or the full
     * constructor assigns it.
     */
    @Id
    private long id;

    private long customerId;

    private long userId;

    private long subscriberId;

    private String username;

    /**
     * "subscriber" or "customer".
     */
    private String userType;

    private String contactPhone;

    private String fiscalId;

    /**
     * Number of phone numbers the user has; with DBNumber ids running from 0 to count minus one, a
     * count of 3 makes 0, 1 and 2 the valid selections.
     */
    private int numbersCount;

    /**
     * Id of the DBNumber currently selected, that is its position in the user's list.
     */
    private long idOfSelectedNumber;

    private String name;

    private String surname;

    private String email;

    private String country;

    private String city;

    private String street;

    private String zip;

    private String photoUri;

    /**
     * Built from the login response; the remaining fields are set afterwards.
     */
    public User(long customerId, long userId, long subscriberId, String username) {
        // Type, contact phone, fiscal id, photo and all profile strings stay null, and
        // numbersCount and idOfSelectedNumber stay 0, until set separately.
        this.customerId = customerId;
        this.userId = userId;
        this.subscriberId = subscriberId;
        this.username = username;
    }

    /**
     * Carries edited profile values only. Note the parameter order: zip comes before street, city
     * and country.
     */
    public User(String name, String surname, String zip, String street, String city, String country) {
        this.name = name;
        this.surname = surname;
        this.zip = zip;
        this.street = street;
        this.city = city;
        this.country = country;
    }

    /**
     * Parameters follow field declaration order, unlike the profile constructor; swapping two
     * String arguments still compiles but stores the values under the wrong fields.
     */
    public User(long id, long customerId, long userId, long subscriberId, String username,
                String userType, String contactPhone, String fiscalId, int numbersCount,
                long idOfSelectedNumber, String name, String surname, String email, String country,
                String city, String street, String zip, String photoUri) {
        this.id = id;
        this.customerId = customerId;
        this.userId = userId;
        this.subscriberId = subscriberId;
        this.username = username;
        this.userType = userType;
        this.contactPhone = contactPhone;
        this.fiscalId = fiscalId;
        this.numbersCount = numbersCount;
        this.idOfSelectedNumber = idOfSelectedNumber;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.country = country;
        this.city = city;
        this.street = street;
        this.zip = zip;
        this.photoUri = photoUri;
    }

    /**
     * Leaves every field at its Java default, 0 for numbers and null for strings, to be filled by
     * setters.
     */
    public User() {
    }

    /**
     * Copies name, email and address from a subscriber's user data record.
     */
    public void complete(UserDataResponse.Data data) {
        // Every listed field is overwritten, with null where the record has no value; ids, type,
        // contact phone, fiscal id, counts, selection and photo are left untouched. Only the first
        // surname is kept.
        this.name = data.getFirstName();
        this.surname = data.getFirstSurname();
        this.email = data.getContactEmail();
        this.country = data.getAddressCountryName();
        this.city = data.getAddressCityName();
        this.street = data.getAddressStreet();
        this.zip = data.getAddressZip();
    }

    /**
     * Copies name, email and address from a customer's data record.
     */
    public void complete(CustomerDataResponse.Data data) {
        // Same mapping as the subscriber overload, except that the email is read from the customer
        // record's email rather than a contact email.
        this.name = data.getFirstName();
        this.surname = data.getFirstSurname();
        this.email = data.getEmail();
        this.country = data.getAddressCountryName();
        this.city = data.getAddressCityName();
        this.street = data.getAddressStreet();
        this.zip = data.getAddressZip();
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSubscriberId() {
        return this.subscriberId;
    }

    public void setSubscriberId(long subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getFiscalId() {
        return this.fiscalId;
    }

    public void setFiscalId(String fiscalId) {
        this.fiscalId = fiscalId;
    }

    public int getNumbersCount() {
        return this.numbersCount;
    }

    /**
     * Changing the count does not touch idOfSelectedNumber; lowering it from 3 to 1 leaves a
     * stored selection of 2 in place unless that is reset too.
     */
    public void setNumbersCount(int numbersCount) {
        this.numbersCount = numbersCount;
    }

    public long getIdOfSelectedNumber() {
        return this.idOfSelectedNumber;
    }

    /**
     * Stored as given with no range check against numbersCount, so callers keep it between 0 and
     * count minus one.
     */
    public void setIdOfSelectedNumber(long idOfSelectedNumber) {
        this.idOfSelectedNumber = idOfSelectedNumber;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return this.surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return this.zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhotoUri() {
        return this.photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
