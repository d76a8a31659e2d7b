/*
 * Shows each TableType's text in txt_Linha, one list row per entry, reusing the rows the ListView
 * recycles.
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

import model.TableType;

/**
 * One TableType per row of the given row layout.
 */
public class TableTypeAdapter extends ArrayAdapter<TableType> {

    /**
     * Layout for new rows; it must contain a TextView with id txt_Linha.
     */
    private final int rowLayout;

    public TableTypeAdapter(Context context, int rowLayout, List<TableType> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated unattached only when no recycled one is passed in; the single text
        // is overwritten either way.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        TableType item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Linha)).setText(item.getText());
        return row;
    }
}
