/*
 * Bottom-sheet dialog where the user picks one statistics period and one call type by tapping
 * chips on two pager tabs. The key strings come in through the arguments bundle. setDefaultKeys
 * maps them to StatsFilterPeriod and StatsFilterType constants and resets appliedFilter to the
 * defaults. It has to run before the pages are built, because drawing the chips reads both the key
 * lists and appliedFilter. Chip taps edit appliedFilter in place, refresh restores the defaults,
 * apply hands appliedFilter to the listener's callbacks, and cancelling reports onCancelFilter.
 */
package flexi.movil.client.ui.stats;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
import com.google.android.flexbox.FlexboxLayout;

import flexi.movil.client.R;
import flexi.movil.client.utils.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends AAH_FabulousFragment {

    SectionsPagerAdapter mAdapter;
    FilterListener listener;
    ImageButton imgbtn_refresh, imgbtn_apply;
    TabLayout tabs_types;
    /**
     * Edited in place by chip taps and replaced from outside by StatsFragment.undoFilter. The
     * apply button passes this very object, and StatsFragment.onResult copies it before keeping
     * it.
     */
    public Filter appliedFilter = new Filter();


    private static final String PERIOD_KEYS = "periodKeys";
    private static final String TYPE_KEYS = "typeKeys";

    private List<String> periodKeys = new ArrayList<>();
    private List<String> typeKeys = new ArrayList<>();

    /**
     * Every chip made on either page, so refresh and the clear helpers can restyle chips by their
     * text.
     */
    List<TextView> textviews = new ArrayList<>();

    public interface FilterListener extends Callbacks {
        public void onCancelFilter();
    }

    /**
     * Maps each displayed key to its constant; setDefaultKeys fills it from the first four keys of
     * each list, and a key outside those looks up as null.
     */
    ArrayMap<String,StatsFilterPeriod> periodByString = new ArrayMap<>();
    ArrayMap<String,StatsFilterType> typeByString = new ArrayMap<>();

    /**
     * Stores the key lists in the arguments bundle, which setDefaultKeys reads back; each list
     * needs at least four entries.
     */
    public static FilterFragment newInstance(ArrayList<String> periodKeys, ArrayList<String> typeKeys) {
        FilterFragment f = new FilterFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(PERIOD_KEYS, periodKeys);
        args.putStringArrayList(TYPE_KEYS, typeKeys);
        f.setArguments(args);
        return f;
    }

    /**
     * Must be set before the dialog is set up, since setupDialog hands the listener on through
     * setCallbacks and onCancel calls it directly.
     */
    public void setCallback(FilterListener callback) {
        this.listener = callback;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.filter_view, null);
        RelativeLayout rl_content = contentView.findViewById(R.id.rl_content);
        LinearLayout ll_buttons = contentView.findViewById(R.id.ll_buttons);
        imgbtn_refresh = contentView.findViewById(R.id.imgbtn_refresh);
        imgbtn_apply = contentView.findViewById(R.id.imgbtn_apply);
        ViewPager vp_types = contentView.findViewById(R.id.vp_types);
        tabs_types = contentView.findViewById(R.id.tabs_types);

        imgbtn_apply.setOnClickListener(v -> closeFilter(appliedFilter));
        imgbtn_refresh.setOnClickListener(v -> {
            // Restyles every chip so only the default period and type keys look selected, then
            // resets appliedFilter to those defaults.
            for (TextView view : textviews) {
                String key = view.getText().toString();
                if (key.equals(getDefaultPeriodKey())||key.equals(getDefaultTypeKey()))
                    enableChip(view);
                else
                    disableChip(view);
            }
            setDefaultKeys();
        });

        mAdapter = new SectionsPagerAdapter();
        vp_types.setAdapter(mAdapter);
        tabs_types.setupWithViewPager(vp_types);

        // On API 24 and 25 only, the button row gets a 25dp bottom margin, converted with the
        // display density (density 2.0 gives 50px).
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_buttons.getLayoutParams();

            params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
            ll_buttons.setLayoutParams(params);
        }

        setAnimationDuration(0);
        setPeekHeight(220);
        setCallbacks(listener);
        setViewgroupStatic(ll_buttons);
        setViewPager(vp_types);
        setViewMain(rl_content);
        setMainContentView(contentView);
        super.setupDialog(dialog, style);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelFilter();
    }

    /**
     * Adds one chip per key of the category and attaches its tap handler. A chip starts selected
     * when its text equals the key at the ordinal of the matching appliedFilter field, so key
     * lists must follow enum order and both fields must be non-null here.
     */
    private void inflateLayoutWithFilters(FilterCategory category, FlexboxLayout flexboxLayout) {

        List<String> keys = new ArrayList<>();

        switch (category) {
            case PERIOD:
                keys=periodKeys;
                break;
            case TYPE:
                keys=typeKeys;
                break;
        }

        for (int i = 0; i < keys.size(); i++) {
            View child = getActivity().getLayoutInflater()
                    .inflate(R.layout.single_chip, null);

            TextView chip = child.findViewById(R.id.txt_title);
            chip.setText(keys.get(i));

            // keys is reassigned in the switch, so it is not effectively final and the lambda
            // cannot capture it; these copies can be captured.
            List<String> keysCopy = keys;
            int position=i;

            chip.setOnClickListener(v -> {
                String key = chip.getText().toString();
                // Every chip is tagged below by enableChip or disableChip. Tapping an already
                // selected chip does nothing, so a category never ends up with nothing selected.
                if (chip.getTag() != null && !chip.getTag().equals("selected")) {
                    enableChip(chip);
                    if(category==FilterCategory.PERIOD){
                        setFilterPeriod(keysCopy.get(position));
                        clearOtherPeriodKeys(key);
                    }else {
                        setFilterType(keysCopy.get(position));
                        clearOtherTypeKeys(key);
                    }
                }
            });

           if(category==FilterCategory.PERIOD){
               // Example: with period THIS_WEEK (ordinal 1), only the chip showing
               // periodKeys.get(1) starts selected.
               if ((chip.getText().toString()).equals(periodKeys.get(appliedFilter.period.ordinal())))
                   enableChip(chip);
               else
                   disableChip(chip);
           } else {
               if ((chip.getText().toString()).equals(typeKeys.get(appliedFilter.type.ordinal())))
                   enableChip(chip);
               else
                   disableChip(chip);
           }

            textviews.add(chip);

            flexboxLayout.addView(child);
        }
    }

    private void enableChip(TextView chip) {
        chip.setTag("selected");
        chip.setBackgroundResource(R.drawable.chip_selected);
        chip.setTextColor(ColorHelper.WHITE);
    }

    private void disableChip(TextView chip) {
        chip.setTag("unselected");
        chip.setBackgroundResource(R.drawable.chip_unselected);
        chip.setTextColor(ColorHelper.VIOLET);
    }

    /**
     * Unselects every chip whose text is a period key other than currentKey and leaves type chips
     * alone; clearOtherTypeKeys does the same for type keys.
     */
    private void clearOtherPeriodKeys(String currentKey) {

        for (TextView view : textviews)
            if (!view.getText().equals(currentKey)&&periodKeys.contains(view.getText().toString()))
                disableChip(view);

    }

    private void clearOtherTypeKeys(String currentKey) {

        for (TextView view : textviews)
            if (!view.getText().equals(currentKey)&&typeKeys.contains(view.getText().toString()))
                disableChip(view);

    }
    /**
     * Rereads the argument lists and maps keys to constants by position, with index 0 to TODAY and
     * ALL and index 3 to PREVIOUS_MONTH and DATA, then selects the defaults. Lists shorter than
     * four throw IndexOutOfBoundsException.
     */
    public void setDefaultKeys(){
        Bundle args = getArguments();
        periodKeys = args.getStringArrayList(PERIOD_KEYS);
        typeKeys = args.getStringArrayList(TYPE_KEYS);

        periodByString.put(periodKeys.get(0),StatsFilterPeriod.TODAY);
        periodByString.put(periodKeys.get(1),StatsFilterPeriod.THIS_WEEK);
        periodByString.put(periodKeys.get(2),StatsFilterPeriod.THIS_MONTH);
        periodByString.put(periodKeys.get(3),StatsFilterPeriod.PREVIOUS_MONTH);

        typeByString.put(typeKeys.get(0),StatsFilterType.ALL);
        typeByString.put(typeKeys.get(1),StatsFilterType.VOICE);
        typeByString.put(typeKeys.get(2),StatsFilterType.SMS);
        typeByString.put(typeKeys.get(3),StatsFilterType.DATA);

        setFilterPeriod(getDefaultPeriodKey());
        setFilterType(getDefaultTypeKey());

    }

    /**
     * The default period is the second key, mapped to THIS_WEEK; the default type is the first
     * key, mapped to ALL.
     */
    private String getDefaultPeriodKey() {
        return periodKeys.get(1);
    }

    private String getDefaultTypeKey() {
        return typeKeys.get(0);
    }

    /**
     * A key missing from the map sets the field to null, which makes the filter report isEmpty.
     */
    private void setFilterPeriod(String period){
        appliedFilter.period=periodByString.get(period);
    }

    private void setFilterType(String type){
        appliedFilter.type=typeByString.get(type);
    }

    //////////////////////////////////////////////
    // MARK: - PagerAdapter
    //////////////////////////////////////////////

    public class SectionsPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.view_filters_sorters, container, false);
            FlexboxLayout flexboxLayout = layout.findViewById(R.id.fbl);

            // Page 0 holds period chips, and page 1, the only other page, holds type chips.
            inflateLayoutWithFilters(position==0?FilterCategory.PERIOD:FilterCategory.TYPE, flexboxLayout);

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.period).toUpperCase();
                case 1:
                    return getString(R.string.type).toUpperCase();
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches a page to its view.
            return view == object;
        }
    }
}
