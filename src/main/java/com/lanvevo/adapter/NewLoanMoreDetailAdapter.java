/*
 * Adapts a list of LoanDetailTypeBean sections into list rows, each built from one layout that
 * holds a title plus 15 fixed key/value slots. getView reads only the first content entry of a
 * section and takes its kv list as the pairs to show. showLayout makes exactly that many slots
 * visible, and the loop then fills the keys and values in index order. The section list and the
 * Context are set in the constructor and shared by every call. A ViewHolder, filled by ButterKnife
 * and stored as the row's tag, lets recycled rows skip the view lookups.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.LoanDetailContentBean;
import com.lanvevo.bean.LoanDetailItemBean;
import com.lanvevo.bean.LoanDetailTypeBean;

import java.util.ArrayList;

public class NewLoanMoreDetailAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list are seen by getCount,
     * getItem and getView.
     */
    private ArrayList<LoanDetailTypeBean> loanDetailTypeBeans;
    private Context context;

    /**
     * Both arguments are stored as given; context is used only to obtain a LayoutInflater in
     * getView.
     */
    public NewLoanMoreDetailAdapter(ArrayList<LoanDetailTypeBean> loanDetailTypeBeans, Context context) {
        super();
        this.loanDetailTypeBeans = loanDetailTypeBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Each section yields exactly one row; a null list would throw here.
        return loanDetailTypeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return loanDetailTypeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LoanDetailTypeBean loanDetailTypeBean = loanDetailTypeBeans.get(position);
        ArrayList<LoanDetailContentBean> data = loanDetailTypeBean.getData();
        ArrayList<LoanDetailItemBean> kv = data.get(0).getKv();

        // "rating" and "html" entries are not rendered as key/value rows
        boolean noKvRows = "rating".equals(loanDetailTypeBean.getData().get(0).getType()) || "html".equals(loanDetailTypeBean.getData().get(0).getType());
        // Worked cases: a first entry of type "html" gives length 0, so only the title is shown;
        // an entry of any other type with 4 kv pairs gives length 4. kv itself is read before this
        // check, so it is only indexed when length is above 0.
        int length = noKvRows ? 0 : loanDetailTypeBean.getData().get(0).getKv().size();
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.new_loan_more_detail_item_1, null);
            // A freshly inflated row gets a new holder, which runs the ButterKnife bindings.
            // Storing the holder as the tag lets the else branch reuse it when the ListView passes
            // this row back as convertView.
            viewHolder = convertView.getTag() == null ? new ViewHolder(convertView) : (ViewHolder) convertView.getTag();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This must run on every call, not just on inflation. Take a recycled row that last showed
        // 10 pairs and now gets 3: showLayout hides all 15 slots and then re-shows only the first
        // 3. The stale text left in slots 4 to 10 therefore stays hidden.
        showLayout(viewHolder, length);

        ArrayList<TextView> keys = setKeyView(viewHolder);
        ArrayList<TextView> values = setValueView(viewHolder);
        viewHolder.loan_details_type.setText(loanDetailTypeBean.getTitle());
        for (int i = 0; i < length; i++) {
            // Index i in keys, values and kv all refer to the same slot, since every list is
            // ordered 1 to 15. For example, key "Amount" is shown as "Amount:" and its value is
            // shown unchanged.
            keys.get(i).setText(kv.get(i).getKey() + ":");
            values.get(i).setText(kv.get(i).getValue());
        }
        return convertView;
    }

    /**
     * Builds a fresh list on every getView call. Its order must match setValueView and showLayout
     * so that index i always names the same row slot.
     */
    private ArrayList<TextView> setKeyView(ViewHolder viewHolder) {
        ArrayList<TextView> keys = new ArrayList<>();
        keys.add(viewHolder.loan_details_key_1);
        keys.add(viewHolder.loan_details_key_2);
        keys.add(viewHolder.loan_details_key_3);
        keys.add(viewHolder.loan_details_key_4);
        keys.add(viewHolder.loan_details_key_5);
        keys.add(viewHolder.loan_details_key_6);
        keys.add(viewHolder.loan_details_key_7);
        keys.add(viewHolder.loan_details_key_8);
        keys.add(viewHolder.loan_details_key_9);
        keys.add(viewHolder.loan_details_key_10);
        keys.add(viewHolder.loan_details_key_11);
        keys.add(viewHolder.loan_details_key_12);
        keys.add(viewHolder.loan_details_key_13);
        keys.add(viewHolder.loan_details_key_14);
        keys.add(viewHolder.loan_details_key_15);
        return keys;
    }

    /**
     * Same order as setKeyView, so values.get(i) sits in the same slot as keys.get(i).
     */
    private ArrayList<TextView> setValueView(ViewHolder viewHolder) {
        ArrayList<TextView> values = new ArrayList<>();
        values.add(viewHolder.loan_details_value_1);
        values.add(viewHolder.loan_details_value_2);
        values.add(viewHolder.loan_details_value_3);
        values.add(viewHolder.loan_details_value_4);
        values.add(viewHolder.loan_details_value_5);
        values.add(viewHolder.loan_details_value_6);
        values.add(viewHolder.loan_details_value_7);
        values.add(viewHolder.loan_details_value_8);
        values.add(viewHolder.loan_details_value_9);
        values.add(viewHolder.loan_details_value_10);
        values.add(viewHolder.loan_details_value_11);
        values.add(viewHolder.loan_details_value_12);
        values.add(viewHolder.loan_details_value_13);
        values.add(viewHolder.loan_details_value_14);
        values.add(viewHolder.loan_details_value_15);
        return values;
    }

    private void showLayout(ViewHolder viewHolder, int length) {
        ArrayList<View> layouts = new ArrayList<>();
        layouts.add(viewHolder.loan_details_layout_1);
        layouts.add(viewHolder.loan_details_layout_2);
        layouts.add(viewHolder.loan_details_layout_3);
        layouts.add(viewHolder.loan_details_layout_4);
        layouts.add(viewHolder.loan_details_layout_5);
        layouts.add(viewHolder.loan_details_layout_6);
        layouts.add(viewHolder.loan_details_layout_7);
        layouts.add(viewHolder.loan_details_layout_8);
        layouts.add(viewHolder.loan_details_layout_9);
        layouts.add(viewHolder.loan_details_layout_10);
        layouts.add(viewHolder.loan_details_layout_11);
        layouts.add(viewHolder.loan_details_layout_12);
        layouts.add(viewHolder.loan_details_layout_13);
        layouts.add(viewHolder.loan_details_layout_14);
        layouts.add(viewHolder.loan_details_layout_15);
        // Hiding everything first is what clears the slots a recycled row used before. Showing
        // only the first length slots alone would leave earlier ones visible.
        for (View layout : layouts) {
            layout.setVisibility(View.GONE);
        }
        // Slots are filled from the top: with length 2, slots 1 and 2 are visible and 3 to 15 are
        // GONE.
        for (int i = 0; i < length; i++) {
            layouts.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one row's bound views. The fields are package-private because the generated binding
     * class writes them directly from the same package. It is an inner (non-static) class, so each
     * instance also keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.loan_details_type)
        TextView loan_details_type;
        @BindView(R.id.loan_details_key_1)
        TextView loan_details_key_1;
        @BindView(R.id.loan_details_value_1)
        TextView loan_details_value_1;
        @BindView(R.id.loan_details_key_2)
        TextView loan_details_key_2;
        @BindView(R.id.loan_details_value_2)
        TextView loan_details_value_2;
        @BindView(R.id.loan_details_key_3)
        TextView loan_details_key_3;
        @BindView(R.id.loan_details_value_3)
        TextView loan_details_value_3;
        @BindView(R.id.loan_details_key_4)
        TextView loan_details_key_4;
        @BindView(R.id.loan_details_value_4)
        TextView loan_details_value_4;
        @BindView(R.id.loan_details_key_5)
        TextView loan_details_key_5;
        @BindView(R.id.loan_details_value_5)
        TextView loan_details_value_5;
        @BindView(R.id.loan_details_key_6)
        TextView loan_details_key_6;
        @BindView(R.id.loan_details_value_6)
        TextView loan_details_value_6;
        @BindView(R.id.loan_details_key_7)
        TextView loan_details_key_7;
        @BindView(R.id.loan_details_value_7)
        TextView loan_details_value_7;
        @BindView(R.id.loan_details_key_8)
        TextView loan_details_key_8;
        @BindView(R.id.loan_details_value_8)
        TextView loan_details_value_8;
        @BindView(R.id.loan_details_key_9)
        TextView loan_details_key_9;
        @BindView(R.id.loan_details_value_9)
        TextView loan_details_value_9;
        @BindView(R.id.loan_details_key_10)
        TextView loan_details_key_10;
        @BindView(R.id.loan_details_value_10)
        TextView loan_details_value_10;
        @BindView(R.id.loan_details_key_11)
        TextView loan_details_key_11;
        @BindView(R.id.loan_details_value_11)
        TextView loan_details_value_11;
        @BindView(R.id.loan_details_key_12)
        TextView loan_details_key_12;
        @BindView(R.id.loan_details_value_12)
        TextView loan_details_value_12;
        @BindView(R.id.loan_details_key_13)
        TextView loan_details_key_13;
        @BindView(R.id.loan_details_value_13)
        TextView loan_details_value_13;
        @BindView(R.id.loan_details_key_14)
        TextView loan_details_key_14;
        @BindView(R.id.loan_details_value_14)
        TextView loan_details_value_14;
        @BindView(R.id.loan_details_key_15)
        TextView loan_details_key_15;
        @BindView(R.id.loan_details_value_15)
        TextView loan_details_value_15;
        @BindView(R.id.loan_details_layout_1)
        View loan_details_layout_1;
        @BindView(R.id.loan_details_layout_2)
        View loan_details_layout_2;
        @BindView(R.id.loan_details_layout_3)
        View loan_details_layout_3;
        @BindView(R.id.loan_details_layout_4)
        View loan_details_layout_4;
        @BindView(R.id.loan_details_layout_5)
        View loan_details_layout_5;
        @BindView(R.id.loan_details_layout_6)
        View loan_details_layout_6;
        @BindView(R.id.loan_details_layout_7)
        View loan_details_layout_7;
        @BindView(R.id.loan_details_layout_8)
        View loan_details_layout_8;
        @BindView(R.id.loan_details_layout_9)
        View loan_details_layout_9;
        @BindView(R.id.loan_details_layout_10)
        View loan_details_layout_10;
        @BindView(R.id.loan_details_layout_11)
        View loan_details_layout_11;
        @BindView(R.id.loan_details_layout_12)
        View loan_details_layout_12;
        @BindView(R.id.loan_details_layout_13)
        View loan_details_layout_13;
        @BindView(R.id.loan_details_layout_14)
        View loan_details_layout_14;
        @BindView(R.id.loan_details_layout_15)
        View loan_details_layout_15;

        /**
         * Binding happens at once in the constructor. If any annotated id is missing from the
         * view, construction fails, so the holder is fully populated whenever it exists.
         */
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
