/*
 * Fills one row per IncidenciaRow with its name and three column texts, reusing recycled rows
 * rather than inflating one per item.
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

import model.IncidenciaRow;

/**
 * One IncidenciaRow per row of the given row layout.
 */
public class IncidenciaAdapter extends ArrayAdapter<IncidenciaRow> {

    /**
     * Row layout for fresh rows; it must hold txt_Incidencia and txt_Col1 to txt_Col3, or the
     * setText calls below run on a null view.
     */
    private final int rowLayout;

    public IncidenciaAdapter(Context context, int rowLayout, List<IncidenciaRow> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView comes from the ListView's recycling; only when it is null is a new row
        // inflated, unattached, from rowLayout.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        IncidenciaRow item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Incidencia)).setText(item.getName());
        ((TextView) row.findViewById(R.id.txt_Col1)).setText(item.getCol1());
        ((TextView) row.findViewById(R.id.txt_Col2)).setText(item.getCol2());
        ((TextView) row.findViewById(R.id.txt_Col3)).setText(item.getCol3());
        return row;
    }
}
