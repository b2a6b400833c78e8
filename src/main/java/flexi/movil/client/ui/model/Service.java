/*
 * Service model built along one of two paths. Catalog entries carry price, periodicity and bundled
 * minutes, SMS and data volumes, and start unsubscribed. Active-service entries carry only id,
 * title and a formatted expiry, and are marked subscribed. setGeneralData copies the catalog's
 * pricing and volumes onto an active entry, so both kinds of information meet in one object.
 */
package flexi.movil.client.ui.model;

import flexi.movil.client.data.network.model.response.AboutNumberResponse;
import flexi.movil.client.data.network.model.response.AllServicesResponse;
import flexi.movil.client.utils.DateTimeUtils;

public class Service extends Entity {
    private String title;
    private boolean periodic;
    private double price;
    private boolean subscribed;
    private String validTo;

    private int volumeMinutes;
    private int volumeSms;
    private int volumeData;

    /**
     * validTo stays null on this path, because catalog entries have no expiry.
     */
    public Service(AllServicesResponse.Data data) {
        id = data.getId();
        title = data.getName();
        periodic = data.isPeriodic();
        price = data.getCost();
        volumeMinutes = data.getVolumeCall();
        volumeSms = data.getVolumeSms();
        volumeData = data.getVolumeData();
        subscribed = false;
    }

    /**
     * Price, periodicity and volumes stay at their defaults until setGeneralData supplies them.
     */
    public Service(AboutNumberResponse.ActiveService activeService) {
        id = activeService.getServiceId();
        title = activeService.getServiceName();
        subscribed = true;

        // Expiry dates in the current year show as "dd.MM". Dates in any other year show as
        // "MM/yyyy", so the year is kept visible.
        String pattern = DateTimeUtils.isCurrentYear(activeService.getValidTo()) ? "dd.MM" : "MM/yyyy";
        validTo = DateTimeUtils.formatDate(activeService.getValidTo(), pattern);
    }

    /**
     * Copies every field except id, title, subscription state and validTo from the given catalog
     * service.
     */
    public void setGeneralData(Service pricesService) {
        periodic = pricesService.periodic;
        price = pricesService.price;
        volumeMinutes = pricesService.volumeMinutes;
        volumeSms = pricesService.volumeSms;
        volumeData = pricesService.volumeData;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getValidTo() {
        return validTo;
    }

    public int getVolumeMinutes() {
        return volumeMinutes;
    }

    public int getVolumeSms() {
        return volumeSms;
    }

    public int getVolumeData() {
        return volumeData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPeriodic() {
        return periodic;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Any non-zero volume, negative values included, counts as having that resource.
     */
    public boolean hasMinutes() {
        return volumeMinutes != 0;
    }

    public boolean hasSms() {
        return volumeSms != 0;
    }

    public boolean hasData() {
        return volumeData != 0;
    }

}
