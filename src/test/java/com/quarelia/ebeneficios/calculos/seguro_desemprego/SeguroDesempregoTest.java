/*
 * Drives the Seguro-Desemprego screens the way a user would: the menu from the main page, the
 * SD_Direito questionnaire, and the SD_Parcelas form with its result list. Every test starts from
 * the menu opened in openMenu. Most tests chain answer into installments, so the questionnaire's
 * outcome decides which screen the form is filled on. Expected results are compared row by row as
 * "label | value" strings read from the Listview, or by the class of the screen that follows a
 * Calcular click.
 */
package com.quarelia.ebeneficios.calculos.seguro_desemprego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.abono_salarial.AbonoSalarialTest;
import com.quarelia.ebeneficios.info.Duvidas_Seg_Desemp;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import app.labor.RemoteConfigValues;
import testutil.Phone;

/** The Seguro-Desemprego menu, "Tenho direito?" and the installments (2022 bands, minimum wage 1212). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class SeguroDesempregoTest {

    /**
     * Reassigned before every test by openMenu, so no test sees screens that another test opened.
     */
    private Activity menu;

    @Before
    public void openMenu() {
        // The main page's btn_3 leads to the Seg_Desemprego menu; the instanceof check stops every
        // test early if that wiring changes.
        Activity main = Phone.mainPage();
        Phone.click(main, R.id.btn_3);
        menu = Phone.follow(main);
        assertTrue(menu instanceof Seg_Desemprego);
    }

    private static void choose(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        // Runs the work posted to the main thread, so the spinner's selection listener has fired
        // before the next field is touched.
        ShadowLooper.idleMainLooper();
    }

    /** SD_Direito for that worker type, answered Sim (S) / Não (N) in order, then Calcular. */
    private Activity answer(int type, String answers) {
        // The questionnaire is opened again on every call, so the answers of one call never carry
        // into the next.
        Phone.click(menu, R.id.btn_1);
        Activity direito = Phone.follow(menu);
        choose(direito, R.id.sp_Trabalhador, type);
        int[][] rb = {{R.id.rb1_Sim, R.id.rb1_Nao}, {R.id.rb2_Sim, R.id.rb2_Nao}, {R.id.rb3_Sim, R.id.rb3_Nao},
                {R.id.rb4_Sim, R.id.rb4_Nao}, {R.id.rb5_Sim, R.id.rb5_Nao}, {R.id.rb6_Sim, R.id.rb6_Nao}};
        // Character i answers question i: 'S' clicks the Sim column and any other character clicks
        // Não. A string shorter than six leaves the later questions unanswered, which the
        // unanswered-question check relies on.
        for (int i = 0; i < answers.length(); i++) Phone.click(direito, rb[i][answers.charAt(i) == 'S' ? 0 : 1]);
        Phone.click(direito, R.id.btn_Calcular);
        return Phone.follow(direito);
    }

    /** SD_Parcelas filled in and calculated: request 1 = first, 2 = second, 3 = third or later. */
    private static Activity installments(Activity parcelas, int request, String admission, String dismissal, String... salaries) {
        // The positions 1 to 3 map to first, second and third-or-later request, so position 0 is
        // never chosen here.
        choose(parcelas, R.id.sp_Opcoes, request);
        Phone.type(parcelas, R.id.ed_Admissao, admission);
        Phone.type(parcelas, R.id.ed_Demissao, dismissal);
        int[] fields = {R.id.ed_Salario1, R.id.ed_Salario2, R.id.ed_Salario3};
        // Only as many salary fields are typed as salaries are passed; the domestic-worker case
        // passes none.
        for (int i = 0; i < salaries.length; i++) Phone.type(parcelas, fields[i], salaries[i]);
        Phone.click(parcelas, R.id.btn_Calcular);
        return Phone.follow(parcelas);
    }

    @Test
    public void menuOpensTheCheckTheQuestionsAndThePortal() {
        Phone.click(menu, R.id.btn_1);
        assertTrue(Phone.follow(menu) instanceof SD_Direito);
        Phone.click(menu, R.id.btn_2);
        Activity faq = Phone.follow(menu);
        assertTrue(faq instanceof Duvidas_Seg_Desemp);
        assertEquals(15, Phone.rows(faq, R.id.Listview).size());
        // All three portal buttons must open the same remote-configured address after the ACESSAR
        // confirmation, and each intent is read right after its own click.
        for (int button : new int[]{R.id.btn_3, R.id.btn_4, R.id.btn_5}) {
            Phone.click(menu, button);
            AbonoSalarialTest.press("ACESSAR");
            Intent web = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(RemoteConfigValues.getUrlSolicitarSd(), web.getDataString());
        }
    }

    @Test
    public void eachWorkerTypeEntitledGoesToInstallmentsElseToItsRequirements() {
        // The index is the spinner position of the worker type, and labels must keep the same
        // order. Each string is the shortest set of answers that reaches SD_Parcelas for that
        // type.
        String[] entitled = {"SSNN", "S", "SSSSNN", "SSNSN", "SNN"};
        String[] labels = {"Trabalhador Formal", "Bolsa de Qualificação Profissional", "Empregado Doméstico", "Pescador Artesanal", "Trabalhador Resgatado"};
        for (int type = 0; type < 5; type++) {
            Activity next = answer(type, entitled[type]);
            assertTrue(labels[type], next instanceof SD_Parcelas);
            assertEquals(labels[type], ((TextView) next.findViewById(R.id.lbl_Trabalhador)).getText().toString());
        }
        // Compared with the entitled fisher answers "SSNSN", only the fourth answer changes, yet
        // that alone routes to the requirements list of five rows.
        Activity result = answer(3, "SSSSN"); // fisher receiving a continuing benefit
        assertTrue(result instanceof SD_Direito_Result);
        List<String> rows = Phone.rows(result, R.id.Listview);
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).startsWith("POSSUIR alguma inscrição no INSS"));

        // The returned screen is ignored; only the message about missing answers is checked.
        answer(0, "SS"); // questions 3 and 4 unanswered
        assertEquals(menu.getString(R.string.lbl_Pergunta_Sem_Resposta), AbonoSalarialTest.shown());
    }

    @Test
    public void formalWorkerFirstRequestTwelveMonthsMiddleBand() {
        Activity result = installments(answer(0, "SSNN"), 1, "01/03/2021", "10/03/2022", "R$ 2.000,00", "R$ 2.500,00", "R$ 3.000,00");
        assertTrue(result instanceof SD_Parcelas_Result);
        // 374 days = 12 months -> 4; average 2500: 0.8 x 1858.17 + 0.5 x (2500 - 1858.17) = 1807.45
        assertEquals(Arrays.asList("Trabalhador | Trabalhador Formal", "Média Salarial | R$ 2.500,00",
                "Nº Parcelas | 4", "Valor Parcelas | R$ 1.807,45"), Phone.rows(result, R.id.Listview));
    }

    @Test
    public void installmentCountFollowsEarlierRequestsAndMonths() {
        // A "0" in the last column means no installment is due, and the app then shows the
        // requirements screen instead of a result.
        String[][] cases = { // request, admission, dismissal, installments
                {"1", "01/03/2021", "10/02/2022", "0"},  // 11 months, first request: none
                {"1", "01/03/2021", "20/02/2022", "4"},  // dismissed on the 20th: the month counts (12)
                {"1", "01/01/2020", "05/01/2022", "5"},  // 24 months
                {"2", "01/01/2022", "05/10/2022", "3"},  // 9 months, second request
                {"2", "01/01/2022", "05/09/2022", "0"},  // 8 months
                {"3", "01/01/2022", "05/07/2022", "3"},  // 6 months, third request
                {"3", "01/01/2021", "05/01/2022", "4"}}; // 12 months
        for (String[] c : cases) {
            Activity result = installments(answer(0, "SSNN"), Integer.parseInt(c[0]), c[1], c[2], "R$ 1.500,00", "R$ 1.500,00", "R$ 1.500,00");
            // When no installments are due there is no result list to read, so the case is checked
            // by the class of the screen shown.
            if (c[3].equals("0")) {
                assertTrue(c[2], result instanceof SD_Direito_Result);
            } else {
                // The dismissal date labels a failure because it is the only value that changes
                // within each request group. Row 2 is "Nº Parcelas" in the four-row layout checked
                // in the formal-worker test.
                assertEquals(c[2], "Nº Parcelas | " + c[3], Phone.rows(result, R.id.Listview).get(2));
            }
        }
    }

    @Test
    public void valueBandsMinimumAndCeiling() {
        // The ceiling case traced: 0.8 x 1858.17 + 0.5 x (3097.26 - 1858.17) = 1486.54 + 619.55 =
        // 2106.08, so the ceiling is reached exactly at the top of band 2.
        String[][] cases = { // average -> installment
                {"R$ 1.400,00", "R$ 1.212,00"},   // 80 % = 1120, raised to the minimum wage
                {"R$ 1.858,17", "R$ 1.486,54"},   // top of band 1: 80 %
                {"R$ 3.097,26", "R$ 2.106,08"},   // top of band 2 reaches the ceiling
                {"R$ 5.000,00", "R$ 2.106,08"}};  // above band 3: the ceiling
        for (String[] c : cases) {
            // All three salaries are equal, so the average is c[0] itself. The 12-month period is
            // there so that every case reaches a result screen.
            Activity result = installments(answer(1, "S"), 3, "01/01/2021", "05/01/2022", c[0], c[0], c[0]);
            assertEquals(c[0], "Valor Parcelas | " + c[1], Phone.rows(result, R.id.Listview).get(3));
        }
        // No salaries are typed for the domestic worker, and its result has no average row; a
        // 12-month period still gives 4 installments at the minimum wage.
        Activity domestic = installments(answer(2, "SSSSNN"), 1, "01/01/2021", "05/01/2022");
        assertEquals(Arrays.asList("Trabalhador | Empregado Doméstico", "Nº Parcelas | 4", "Valor Parcelas | R$ 1.212,00"),
                Phone.rows(domestic, R.id.Listview));
    }

    @Test
    public void offlineTheScreensOnlyAlert() {
        // With the connection marked offline, each screen only alerts, whether it is opened or
        // started directly.
        Phone.offline(true);
        Activity direito = Phone.start(SD_Direito.class);
        assertEquals(direito.getString(R.string.app_msg_internet), AbonoSalarialTest.shown());
        Phone.click(direito, R.id.btn_Calcular);
        // Calcular starts nothing while offline.
        assertEquals(null, shadowOf(direito).getNextStartedActivity());
        // The result screen is started directly, without the form, and still shows only the
        // connection alert.
        Phone.start(SD_Parcelas_Result.class);
        assertEquals(direito.getString(R.string.app_msg_internet), AbonoSalarialTest.shown());
    }
}
