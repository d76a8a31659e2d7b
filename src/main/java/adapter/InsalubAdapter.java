/*
 * Shows each InsalubRow as a list row of date, salary and value texts, recycling the rows the
 * ListView hands back.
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

import model.InsalubRow;

/**
 * One InsalubRow per row of the given row layout.
 */
public class InsalubAdapter extends ArrayAdapter<InsalubRow> {

    /**
     * Layout for new rows; it needs txt_Data, txt_Salario and txt_Valor.
     */
    private final int rowLayout;

    public InsalubAdapter(Context context, int rowLayout, List<InsalubRow> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView keeps scrolling from inflating a row per item; every field is
        // rewritten, so no text from an earlier item survives.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        InsalubRow item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Data)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.txt_Salario)).setText(item.getSalary());
        ((TextView) row.findViewById(R.id.txt_Valor)).setText(item.getValue());
        return row;
    }
}
