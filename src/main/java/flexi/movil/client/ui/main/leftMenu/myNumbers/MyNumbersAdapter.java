/*
 * Holds the list of numbers behind the RecyclerView, keeps the selected number at the top, and
 * draws each row with colors for selection, balance and enabled state. Rows arrive one at a time
 * from addData or as a whole list through setData, and setBalance later fills in balances by
 * phone. setSelectedNumber moves the selection and relies on positionOfCurrentSelectedNumber,
 * which is recorded during binding. Clicks from a row go to the listener set by setCallback, but
 * only for rows that are not already selected.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.Clearable;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.ColorHelper;
import flexi.movil.client.utils.CommonUtils;
import flexi.movil.client.utils.Currency;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class MyNumbersAdapter extends RecyclerView.Adapter<MyNumbersAdapter.NumberViewHolder>
        implements Clearable {

    /**
     * Both setData and sort replace this reference, and sort collects into a new list, so the list
     * passed to setData is not the one held afterwards.
     */
    private List<Number> numbers = new ArrayList<>();
    private OnClickNumberListener listener;

    /**
     * Index of the selected row as last seen by onBindViewHolder; it starts at 0, which is the
     * head position where addData and sort place the selected number.
     */
    private int positionOfCurrentSelectedNumber;

    public void setCallback(OnClickNumberListener listener) {
        this.listener = listener;
    }

    @Override
    public void clear() {
        numbers.clear();
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Number> data) {
        this.numbers = data;
        sort();
        // sort puts the selected number at the head, whether or not its row is bound again.
        positionOfCurrentSelectedNumber = 0;
        notifyDataSetChanged();
    }

    public void addData(Number number) {
        // The selected number goes to the head and the others are appended: numbers arriving as A,
        // S (selected), B end up as S, A, B.
        if (number.isCurrentSelected()) numbers.add(0, number);
        else numbers.add(number);

        notifyDataSetChanged();
    }

    // Puts the currently selected number first
    private void sort() {
        // The arguments are swapped so that true sorts before false; for first = S (selected) and
        // second = A, Boolean.compare(false, true) = -1, so S comes first. The sort is stable, so
        // unselected numbers keep their relative order.
        numbers = StreamSupport.stream(numbers)
                .sorted((first, second) -> Boolean.compare(second.isCurrentSelected(), first.isCurrentSelected()))
                .collect(Collectors.toList());
    }

    public void setSelectedNumber(Number selectedNumber) {
        // indexOf relies on Number's equals. The old selection is cleared at the recorded position
        // and the new one is set, then only those two rows are redrawn.
        int index = numbers.indexOf(selectedNumber);

        numbers.get(positionOfCurrentSelectedNumber).setSelected(false);
        numbers.get(index).setSelected(true);

        notifyItemChanged(positionOfCurrentSelectedNumber);
        notifyItemChanged(index);
    }

    public void setBalance(String number, double balance) {
        // Every entry whose phone equals the given string gets the balance and is flagged as
        // loaded, so its row shows an amount instead of a blank.
        StreamSupport.stream(numbers)
                .filter(num -> num.getPhone().equals(number))
                .forEach(num -> {
                    num.setBalance(balance);
                    num.setLoadedBalance(true);
                });
        notifyDataSetChanged();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_number, parent, false);
        return new NumberViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        Number number = numbers.get(position);
        // Records where the selected item sits each time it is bound, and setSelectedNumber uses
        // this to find the row to unselect.
        if (number.isCurrentSelected()) positionOfCurrentSelectedNumber = position;

        holder.setNumber(number);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    static class NumberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.phone)
        TextView phoneView;

        @BindView(R.id.tarif_plan)
        TextView tarifPlanView;

        @BindView(R.id.amount)
        TextView amountView;

        @BindView(R.id.number_donut_progress)
        DonutProgress numberCircle;

        private Number number;

        public NumberViewHolder(View itemView, OnClickNumberListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // A tap on the row that is already selected is ignored, and so is any tap when no
                // listener is set.
                if (listener != null && !number.isCurrentSelected())
                    listener.onClickNumber(number);
            });
        }

        public void setNumber(Number number) {
            this.number = number;
            if (number.isCurrentSelected()) {
                cardView.setCardBackgroundColor(ColorHelper.LIME);
                phoneView.setTextColor(ColorHelper.WHITE);
                tarifPlanView.setTextColor(ColorHelper.WHITE);
            } else {
                cardView.setCardBackgroundColor(ColorHelper.WHITE);
                phoneView.setTextColor(ColorHelper.DARK);
                tarifPlanView.setTextColor(ColorHelper.DARK);
            }

            phoneView.setText(CommonUtils.formatInternationalNumber(number.getPhone()));
            // The amount stays empty until setBalance marks the number as loaded.
            amountView.setText(number.isLoadedBalance()
                    ? Currency.getAmountWithCurrency(number.getBalance())
                    : "");
            tarifPlanView.setText(number.getTarifPlan());
            // The color follows the balance even before it has loaded; a zero or negative balance
            // shows red.
            amountView.setTextColor(number.getBalance() > 0 ? ColorHelper.LIME : ColorHelper.RED);

            numberCircle.setFinishedStrokeColor(
                    number.isEnabled() ? ColorHelper.LIME : ColorHelper.MEDIUM_GRAY);
        }
    }
}
