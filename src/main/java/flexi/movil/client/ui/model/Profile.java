/*
 * Holds what is shown of a user as plain strings: name, address, photo, type, phone and email. The
 * User constructor fills all ten fields, while the six-argument constructor sets only the name and
 * address and leaves photo, type, phone and email null.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.db.model.User;

/**
 * What the drawer header and the profile screen show of the user.
 */
public class Profile {

    private String name;
    private String surname;
    private String country;
    private String city;
    private String street;
    private String zipcode;
    private String photo;
    private String type;
    private String phone;
    private String email;

    public Profile(User user) {
        // Sets the six name and address fields through the other constructor, then copies the four
        // remaining fields. A null user throws NullPointerException at the first getter call.
        this(user.getName(), user.getSurname(), user.getCountry(), user.getCity(), user.getStreet(),
                user.getZip());
        photo = user.getPhotoUri();
        type = user.getUserType();
        phone = user.getContactPhone();
        email = user.getEmail();
    }

    public Profile(String name, String surname, String country, String city, String street,
                   String zipCode) {
        this.name = name;
        this.surname = surname;
        this.country = country;
        this.city = city;
        this.street = street;
        this.zipcode = zipCode;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
