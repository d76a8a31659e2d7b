/*
 * Shows a list of NewsItem rows, each with a title and a formatted publication date, and opens the
 * item's link in a viewer when its row is tapped. The adapter keeps a reference to the caller's
 * list without copying it, so getCount and getItem read that list as it currently stands.
 */
package app.labor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;
import com.safedk.android.utils.Logger;

import java.util.List;

public class NewsAdapter extends BaseAdapter
{
    private final Context context;

    private final List<NewsItem> items;

    public NewsAdapter(List<NewsItem> items, Context context)
    {
        this.items = items;

        this.context = context;
    }

    @Override
    public NewsItem getItem(int position)
    {
        position = resolvePosition(position);
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh row is inflated on each call; convertView is never reused.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noticias, parent, false);

        final NewsItem item = getItem(position);

        TextView title = layout.findViewById(R.id.txtNewTitle);
        TextView description = layout.findViewById(R.id.txtNewDescription);

        title.setText(item.getTitle());

        // The Joda pattern gives the full weekday name, the unpadded day of month, the full month
        // name and a four-digit year, in the device's default locale.
        description.setText(item.getPubDate().toString("EEEE, d MMMM yyyy"));

        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                // The activity is started through the context given to the constructor, not the
                // parent's.
                safedk_Context_startActivity(context,browserIntent);
            }
        });

        return layout;
    }

    private int resolvePosition(int position)
    {
        return position;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    private static void safedk_Context_startActivity(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
            
        context.startActivity(intent);
        }
}
