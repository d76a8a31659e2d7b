/*
 * Shows each ResultItem as a title and value pair in one row; the calculator and help screens fill
 * it with labels and formatted amounts.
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

import model.ResultItem;

/**
 * One ResultItem per row of the given row layout.
 */
public class ResultAdapter extends ArrayAdapter<ResultItem> {

    /**
     * Layout for new rows; it must contain txt_Titulo and txt_Valor.
     */
    private final int rowLayout;

    public ResultAdapter(Context context, int rowLayout, List<ResultItem> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and both texts are replaced, so old values never linger.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ResultItem item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_Titulo)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.txt_Valor)).setText(item.getValue());
        return row;
    }
}
