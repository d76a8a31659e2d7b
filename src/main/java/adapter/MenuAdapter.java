/*
 * Renders each MenuEntry as a row with its icon drawable and label, reusing recycled rows from the
 * ListView.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;

import java.util.List;

import model.MenuEntry;

/**
 * One MenuEntry per row of the given row layout.
 */
public class MenuAdapter extends ArrayAdapter<MenuEntry> {

    /**
     * Layout for new rows, which must contain the img_Opcao ImageView and the txt_Opcao TextView.
     */
    private final int rowLayout;

    public MenuAdapter(Context context, int rowLayout, List<MenuEntry> items) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the image and the text are set on every call, so a recycled row never keeps the
        // previous entry's icon.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        MenuEntry item = getItem(position);
        ((ImageView) row.findViewById(R.id.img_Opcao)).setImageDrawable(item.getIcon());
        ((TextView) row.findViewById(R.id.txt_Opcao)).setText(item.getLabel());
        return row;
    }
}
