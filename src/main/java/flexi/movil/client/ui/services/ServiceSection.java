/*
 * Holds one titled group of services for the sectioned services list.
 */
package flexi.movil.client.ui.services;

import flexi.movil.client.ui.model.Service;

import java.util.ArrayList;

public class ServiceSection {
  private ArrayList<Service> items = new ArrayList<>();
  private String title;

  ServiceSection(String title) {
    this.title = title;
  }

  public int size() {
    return items.size();
  }

  ArrayList<Service> getItems() {
    return items;
  }

  /**
   * A section accepts a service only while it is empty or the service matches the subscribed state
   * of the section's first item, so a section never mixes subscribed and unsubscribed services.
   */
  boolean shouldIncludeNext(Service value) {
    return items.isEmpty() || value.isSubscribed() == items.get(0).isSubscribed();
  }

  void append(Service value) {
    items.add(value);
  }

  String getTitle() {
    return title;
  }
}
