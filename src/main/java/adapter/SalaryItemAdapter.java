/*
 * Displays each SalaryItem's text in the txt_Linha view of the given row layout, one item per list
 * row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import android.widget.TextView;

import com.quarelia.ebeneficios.R;

import java.util.List;

import model.SalaryItem;

/**
 * One SalaryItem per row of the given row layout.
 */
public class SalaryItemAdapter extends ArrayAdapter<SalaryItem> {

    /**
     * Layout inflated when the ListView offers no row to recycle.
     */
    private final int rowLayout;

    public SalaryItemAdapter(Context context, int rowLayout, List<SalaryItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a row per item; only txt_Linha is rewritten on each
        // call.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        SalaryItem item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Linha)).setText(item.getText());
        return row;
    }
}
