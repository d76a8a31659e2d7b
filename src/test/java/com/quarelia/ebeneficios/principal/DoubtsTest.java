/*
 * Reaches the CLT doubts through the main page's btn_6, whose dialog chooses between the common
 * list (negative button) and the specific menu (positive button). The tests check the number of
 * rows and the "question | answer" shape of the common list. For the specific menu, they open each
 * of its three topics and check its size and action-bar subtitle.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.quarelia.ebeneficios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import testutil.Phone;

/** The common and the specific CLT doubts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class DoubtsTest {

    /**
     * The looper is idled after the dialog click so the started screen is recorded before it is
     * followed.
     */
    private static Activity doubts(Activity main, int which) {
        Phone.click(main, R.id.btn_6);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        return Phone.follow(main);
    }

    @Test
    public void commonDoubtsListTheirQuestionsAndAnswers() {
        Activity common = doubts(Phone.mainPage(), AlertDialog.BUTTON_NEGATIVE);
        List<String> rows = Phone.rows(common, R.id.Listview);
        assertEquals(15, rows.size());
        // Each row joins a subtitle string and its message string with " | ", in the order of the
        // string resources.
        assertEquals(common.getString(R.string.duvidas_CLT_lbl_Subtitulo1) + " | " + common.getString(R.string.duvidas_CLT_lbl_Msg1), rows.get(0));
    }

    @Test
    public void specificDoubtsOpenTheirThreeLists() {
        Activity main = Phone.mainPage();
        Activity menu = doubts(main, AlertDialog.BUTTON_POSITIVE);
        ListView list = menu.findViewById(R.id.Listview);
        assertEquals(3, list.getAdapter().getCount());
        int[] sizes = {13, 5, 7};
        String[] subtitles = {"Rescisão Contratual", "Salário Bruto e Líquido", "Férias"};
        for (int i = 0; i < 3; i++) {
            // A new row view is built for position i and passed to performItemClick, so the menu's
            // item listener runs the same way it would for a tap.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            ShadowLooper.idleMainLooper();
            // Every topic is followed from the same menu screen, one after another, with no return
            // between them.
            Activity topic = Phone.follow(menu);
            assertEquals(sizes[i], Phone.rows(topic, R.id.Listview).size());
            assertEquals(subtitles[i], topic.getActionBar().getSubtitle().toString());
        }
    }
}
