/*
 * Turns a list of SalaryMinimumRow into list rows, writing each item's value, percent and date
 * into three TextViews of the supplied layout.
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

import model.SalaryMinimumRow;

/**
 * One SalaryMinimumRow per row of the given row layout.
 */
public class HistoricoSalarioAdapter extends ArrayAdapter<SalaryMinimumRow> {

    /**
     * Layout inflated for rows that are not recycled; it must contain txt_Valor, txt_Percentual
     * and txt_Data.
     */
    private final int rowLayout;

    public HistoricoSalarioAdapter(Context context, int rowLayout, List<SalaryMinimumRow> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and its three texts are overwritten; inflating with
        // attachToRoot false leaves adding the row to the ListView.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        SalaryMinimumRow item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Valor)).setText(item.getValue());
        ((TextView) row.findViewById(R.id.txt_Percentual)).setText(item.getPercent());
        ((TextView) row.findViewById(R.id.txt_Data)).setText(item.getDate());
        return row;
    }
}
