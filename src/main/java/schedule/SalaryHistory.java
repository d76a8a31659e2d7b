/*
 * Returns a double by scanning the rows Tab_Hist_Sal_Minimo builds, comparing each row's
 * dd/MM/yyyy date with the requested one and turning the first match's formatted amount into a
 * number.
 */
package schedule;

import com.quarelia.ebeneficios.tabelas.Tab_Hist_Sal_Minimo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import model.SalaryMinimumRow;

/**
 * The minimum wage in force on a date, from the table Tab_Hist_Sal_Minimo shows.
 */
public class SalaryHistory {

    public static double getSalaryFor(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // The rows run newest first, so the first one in force on the date is the answer.
        for (SalaryMinimumRow row : Tab_Hist_Sal_Minimo.buildHistoricoRows()) {
            // Blank dates are skipped before they reach parse, which would throw on them.
            if (row.getDate().isEmpty()) continue;
            try {
                // A row dated on the requested day itself counts, since only a later date is
                // rejected.
                if (!format.parse(row.getDate()).after(date)) {
                    // "   R$ 1.212,00" → 1212.00
                    return Double.parseDouble(row.getValue().replaceAll("[^0-9,]", "").replace(',', '.'));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached when no row has a date on or before the requested one, or when every date failed
        // to parse.
        return 0.0;
    }
}
