/*
 * Models the JSON body of a user-data call for Gson. The outer object holds one "response" object,
 * which carries a row count and status codes plus a "data" array of user records. Gson fills each
 * private field by reflection through its @SerializedName key, so the getters are the only way
 * out, and nothing here validates or converts values. Callers go from getResponse() to getData()
 * and then to the Data getters, null-checking each step.
 */
package flexi.movil.client.data.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fields have no setters and are written only by Gson reflection, so the blanket suppression
 * hides the never-assigned and unused warnings this would raise.
 */
@SuppressWarnings("ALL")
public class UserDataResponse {

    /**
     * Filled from the top-level "response" key. It stays null when that key is missing, so
     * getResponse() can return null.
     */
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * Non-static inner class tied to an enclosing UserDataResponse; it holds the envelope values
     * around the record list.
     */
    public class Response {

        /**
         * Primitive int fields stay 0 when the key is absent or JSON null, because Gson skips null
         * for primitives, so a 0 here cannot be told apart from a 0 that was sent.
         */
        @SerializedName("totalRows")
        private int totalRows;
        @SerializedName("status")
        private int status;
        @SerializedName("queueStatus")
        private int queueStatus;
        /**
         * With no "data" key the list stays null rather than empty, so check for null before
         * iterating.
         */
        @SerializedName("data")
        private List<Data> data = null;

        public int getTotalRows() {
            return totalRows;
        }

        public int getStatus() {
            return status;
        }

        public int getQueueStatus() {
            return queueStatus;
        }

        /**
         * Returns the list Gson built, not a copy, so changes a caller makes to it are seen by
         * every other holder of this object.
         */
        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One user record per element of the "data" array. Keys with a double underscore, such as
     * "address_city__name", map to camelCase fields only through the quoted string, so renaming a
     * Java field keeps the mapping, while editing the quoted key breaks it.
     */
    public class Data {

        @SerializedName("creator__username")
        private String creatorUsername;
        @SerializedName("document_file_id")
        private int documentFileId;
        /**
         * Timestamps and dates (created, modified, birth_date, document_valid_till) are kept as
         * raw strings; no format is parsed or checked here.
         */
        @SerializedName("created")
        private String created;
        @SerializedName("address_city__name")
        private String addressCityName;
        @SerializedName("document_type__name")
        private String documentTypeName;
        @SerializedName("document_valid_till")
        private String documentValidTill;
        @SerializedName("nationality")
        private String nationality;
        @SerializedName("salutation")
        private String salutation;
        @SerializedName("second_surname")
        private String secondSurname;
        @SerializedName("document")
        private String document;
        @SerializedName("first_name")
        private String firstName;
        /**
         * Several values arrive as an id/name pair, for example address_city_id here with
         * address_city__name above. The two are read independently, and nothing keeps them
         * consistent.
         */
        @SerializedName("address_city_id")
        private int addressCityId;
        @SerializedName("birth_date")
        private String birthDate;
        @SerializedName("language__name")
        private String languageName;
        @SerializedName("modified")
        private String modified;
        @SerializedName("address_country__name")
        private String addressCountryName;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("document_type_id")
        private int documentTypeId;
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("address_notes")
        private String addressNotes;
        @SerializedName("address_zip")
        private String addressZip;
        @SerializedName("first_surname")
        private String firstSurname;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("contact_email")
        private String contactEmail;
        /**
         * Read as a String, not a boolean; if the JSON sends true or false, Gson's string adapter
         * yields "true" or "false", so callers compare text.
         */
        @SerializedName("deletion_mark")
        private String deletionMark;
        @SerializedName("contact_phone")
        private String contactPhone;
        @SerializedName("address_street")
        private String addressStreet;
        @SerializedName("middle_name")
        private String middleName;
        /**
         * Separate from the id field further down; both are copied as sent and never compared.
         */
        @SerializedName("user_id")
        private int userId;
        @SerializedName("creator_id")
        private int creatorId;
        @SerializedName("address_country_id")
        private int addressCountryId;
        @SerializedName("modifier__username")
        private String modifierUsername;
        @SerializedName("address_region__name")
        private String addressRegionName;
        @SerializedName("sex_id")
        private int sexId;
        @SerializedName("modifier_id")
        private int modifierId;
        @SerializedName("id")
        private int id;
        @SerializedName("person_type")
        private int personType;
        @SerializedName("address_region_id")
        private int addressRegionId;
        @SerializedName("language_id")
        private int languageId;
        @SerializedName("sex__name")
        private String sexName;

        public String getCreatorUsername() {
            return creatorUsername;
        }

        public int getDocumentFileId() {
            return documentFileId;
        }

        public String getCreated() {
            return created;
        }

        public String getAddressCityName() {
            return addressCityName;
        }

        public String getDocumentTypeName() {
            return documentTypeName;
        }

        public String getDocumentValidTill() {
            return documentValidTill;
        }

        public String getNationality() {
            return nationality;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getSecondSurname() {
            return secondSurname;
        }

        public String getDocument() {
            return document;
        }

        public String getFirstName() {
            return firstName;
        }

        public int getAddressCityId() {
            return addressCityId;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getModified() {
            return modified;
        }

        public String getAddressCountryName() {
            return addressCountryName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDocumentTypeId() {
            return documentTypeId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAddressNotes() {
            return addressNotes;
        }

        public String getAddressZip() {
            return addressZip;
        }

        public String getFirstSurname() {
            return firstSurname;
        }

        public String getUserType() {
            return userType;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getDeletionMark() {
            return deletionMark;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getAddressStreet() {
            return addressStreet;
        }

        public String getMiddleName() {
            return middleName;
        }

        public int getUserId() {
            return userId;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public int getAddressCountryId() {
            return addressCountryId;
        }

        public String getModifierUsername() {
            return modifierUsername;
        }

        public String getAddressRegionName() {
            return addressRegionName;
        }

        public int getSexId() {
            return sexId;
        }

        public int getModifierId() {
            return modifierId;
        }

        public int getId() {
            return id;
        }

        public int getPersonType() {
            return personType;
        }

        public int getAddressRegionId() {
            return addressRegionId;
        }

        public int getLanguageId() {
            return languageId;
        }

        public String getSexName() {
            return sexName;
        }
    }
}
