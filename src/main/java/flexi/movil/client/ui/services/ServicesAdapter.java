/*
 * Shows services as a sectioned list. setServices, which onSearch simply reuses, clears the
 * sections, sorts services subscribed-first then by title, and appends them one by one into
 * ServiceSection groups. The first section is titled by the first item's state, and a change of
 * subscribed state opens a "more services" section. Holders capture the listener when created, so
 * setCallback must run before the first holder is made.
 */
package flexi.movil.client.ui.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import flexi.movil.client.App;
import flexi.movil.client.R;
import flexi.movil.client.ui.base.Clearable;
import flexi.movil.client.ui.model.Service;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.Currency;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ServicesAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder>
    implements Clearable {
  private SubscribeServiceListener listener;
  /**
   * Ordered groups. After setServices there are at most two, because the sort puts every
   * subscribed service before every unsubscribed one.
   */
  private ArrayList<ServiceSection> sections = new ArrayList<>();

  void setCallback(SubscribeServiceListener value) {
    listener = value;
  }

  void setServices(List<Service> list) {
    // Clearing first makes each call replace the whole list instead of adding to it.
    clear();

    List<Service> sortedServices = sort(list);

    populateSections(sortedServices);
  }

  private List<Service> sort(List<Service> list) {
    return StreamSupport.stream(list)
        .sorted((first, second) -> {
          // Arguments are reversed so true sorts before false; ties fall to a case-sensitive title
          // comparison, e.g. subscribed "Zeta" comes before unsubscribed "Alpha".
          int result = Boolean.compare(second.isSubscribed(), first.isSubscribed());
          if (result != 0) {
            return result;
          }

          return first.getTitle().compareTo(second.getTitle());
        }).collect(Collectors.toList());
  }

  private void populateSections(List<Service> sortedServices) {
    for (Service service : sortedServices) {
      append(service);
    }
  }

  void onSearch(ArrayList<Service> list) {
    setServices(list);
  }

  private void append(Service value) {
    // The first appended service names the first section: active_services if subscribed, else
    // available_services, which after the sort means no subscribed services exist.
    if (sections.isEmpty()) {
      String title = App.context.getString(value.isSubscribed() ? R.string.active_services : R.string
          .available_services);
      sections.add(new ServiceSection(title));
    }

    ServiceSection s = sections.get(sections.size() - 1);
    // Example: subscribed A and B, then unsubscribed C. A opens an active section and B joins it;
    // C differs from A's state, so it starts a more_services section.
    if (s.shouldIncludeNext(value)) {
      s.append(value);
    } else {
      s = new ServiceSection(App.context.getString(R.string.more_services));
      sections.add(s);
      s.append(value);
    }

    // Runs after every appended service, so n services trigger n full refresh notifications.
    notifyDataSetChanged();
  }

  @Override
  public int getSectionCount() {
    return sections.size();
  }

  @Override
  public int getItemCount(int section) {
    return sections.get(section).size();
  }

  @Override
  public void onBindHeaderViewHolder(SectionedViewHolder holder, int section,
                                     boolean expanded) {
    // The cast holds because onCreateViewHolder builds a HeaderViewHolder for VIEW_TYPE_HEADER.
    HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

    ServiceSection s = sections.get(section);
    viewHolder.setText(s.getTitle());
  }

  @Override
  public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
  }

  @Override
  public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition,
                               int absolutePosition) {

    ServiceSection s = sections.get(section);

    // relativePosition indexes within this section, not across the whole list.
    Service service = s.getItems().get(relativePosition);
    ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
    viewHolder.setService(service);
  }

  @Override
  public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(getLayoutId(viewType), parent, false);

    // Any view type other than the header gets the service item layout and a holder bound to the
    // listener current at this moment.
    if (viewType == VIEW_TYPE_HEADER) {
      return new HeaderViewHolder(view);
    } else {
      return new ServiceViewHolder(view, listener);
    }
  }

  @Override
  public void clear() {
    sections.clear();
    notifyDataSetChanged();
  }

  private int getLayoutId(int viewType) {
    return viewType == VIEW_TYPE_HEADER ?
        R.layout.item_service_header : R.layout.item_service;
  }

  static class HeaderViewHolder extends SectionedViewHolder {
    @BindView(R.id.service_header_Tv)
    TextView headerTv;

    HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setText(String value) {
      // A null title hides the header text instead of showing an empty line.
      if (value == null) {
        headerTv.setVisibility(View.GONE);
        return;
      }

      headerTv.setText(value);
      headerTv.setVisibility(View.VISIBLE);
    }
  }

  static class ServiceViewHolder extends SectionedViewHolder {
    @BindView(R.id.title)
    TextView serviceTitleView;
    @BindView(R.id.periodic_value)
    TextView periodicityView;
    @BindView(R.id.subscribed_layout)
    LinearLayout subscribedLayout;
    @BindView(R.id.price)
    TextView priceView;
    @BindView(R.id.subscribed_status)
    ImageView subscribedStatusView;
    @BindView(R.id.item_content)
    TextView itemContent;
    Service service;
    SubscribeServiceListener listener;

    ServiceViewHolder(View itemView, SubscribeServiceListener callback) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      listener = callback;
    }

    public void setService(Service value) {
      // Every view is rewritten on each bind, so a recycled holder shows nothing left over from
      // its previous service.
      service = value;

      serviceTitleView.setText(value.getTitle());
      serviceTitleView.setSelected(true);

      priceView.setText(Currency.getAmountWithCurrency(value.getPrice()));

      // The content line lists SMS, data and minutes parts in that order, with ", " inserted only
      // between parts that are present.
      StringBuilder sb = new StringBuilder("");

      if (value.hasSms()) {
        sb.append(String.format(App.context.getString(R.string.sms_format),
            value.getVolumeSms()));
      }

      if (value.hasData()) {
        sb.append(sb.toString().isEmpty() ?
            "" : ", ");

        String label;
        float volume;
        // From 10240 upward the volume is divided by 1024 and labelled GB, otherwise shown as is
        // with MB; e.g. 15360 gives 15 GB, while 10000 stays 10000 MB.
        if (value.getVolumeData() >= 10240) {
          label = "GB";
          volume = value.getVolumeData() / 1024f;
        } else {
          label = "MB";
          volume = value.getVolumeData();
        }

        // The "#" pattern with HALF_UP prints a whole number, e.g. 10752 / 1024 = 10.5 becomes 11.
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Locale.US only governs the String.format step; the volume is already text produced by
        // df.
        sb.append(String.format(Locale.US, App.context.getResources()
            .getString(R.string.volume_data_format), df.format(volume), label));
      }

      if (value.hasMinutes()) {
        sb.append(sb.toString().isEmpty() ? "" : ", ");

        sb.append(String.format(App.context.getString(R.string.min_format),
            String.valueOf(value.getVolumeMinutes())));
      }

      itemContent.setText(sb.toString());

      // Subscribed services get a white price, the subscribed icon, and renew or expires plus
      // getValidTo. Others get a dark price, the subscribe icon and a monthly or one-time label.
      if (value.isSubscribed()) {
        priceView.setTextColor(ColorHelper.WHITE);
        subscribedStatusView.setImageResource(R.drawable.ic_subscribed);
        periodicityView.setText(String.format("%s %s",
            App.context.getString(value.isPeriodic() ?
                R.string.renew : R.string.expires),
            value.getValidTo()));
      } else {
        priceView.setTextColor(ColorHelper.DARK);
        subscribedStatusView.setImageResource(R.drawable.ic_subscribe);

        String status = "";

        if (value.isPeriodic()) {
          status += App.context.getString(R.string.montly);
        } else {
          status += App.context.getString(R.string.one_time);
        }

        periodicityView.setText(status);
      }
    }

    @OnClick(R.id.subscribed_layout)
    void changeSubscribeStatus() {
      // Passes the service last bound to this holder to the listener captured when the holder was
      // created.
      listener.onClickSubscribeStatus(service);
    }
  }
}
