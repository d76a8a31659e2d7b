/*
 * Drives the main page's options menu item by item, first online and then offline, and checks
 * which screen, store link, mail intent or toast each item produces. The choose helper clicks an
 * item, drains the main looper and builds the activity the main page started, so every check runs
 * on a created screen. The sent helper unwraps the chooser that the share and contact screens
 * start. getNextStartedActivity removes the intent it returns, so each step reads its started
 * activity once, in the order the items are clicked.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.info.Privacidade;
import com.quarelia.ebeneficios.info.Sobre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.Phone;

/** The options menu of the main page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class OptionsMenuTest {

    private static Activity choose(Activity main, int itemId) {
        shadowOf(main).clickMenuItem(itemId);
        // Draining the looper lets work posted by the menu handler run before the started intent
        // is read; follow returns null when nothing was started, and the instanceof checks then
        // fail.
        ShadowLooper.idleMainLooper();
        return Phone.follow(main);
    }

    private static Intent sent(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Fails if the screen sent its intent directly rather than through a chooser; the inner
        // intent is carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachItemOpensItsScreen() {
        Activity main = Phone.mainPage();
        assertTrue(choose(main, R.id.info_configuracoes) instanceof Configuracoes);

        // The update item raises a dialog rather than a screen, so it is clicked here directly
        // instead of through choose.
        shadowOf(main).clickMenuItem(R.id.app_update);
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The looper is drained after the neutral button so that the view intent it starts is
        // recorded before being read.
        update.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://play.google.com/store/apps/details?id=com.quarelia.ebeneficios",
                shadowOf(main).getNextStartedActivity().getDataString());

        Activity share = choose(main, R.id.share_app);
        Phone.type(share, R.id.ed_Seu_Nome, "Ana");
        Phone.type(share, R.id.ed_Email, "amigo@example.com");
        Phone.click(share, R.id.btn_Share);
        // The share screen's message must carry the store link and end with the sender's name
        // exactly as typed.
        Intent text = sent(share);
        assertEquals("text/plain", text.getType());
        assertArrayEquals(new String[]{"amigo@example.com"}, text.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.quarelia.ebeneficios"));
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("Att: Ana"));

        Activity talk = choose(main, R.id.talk_with_us);
        Phone.type(talk, R.id.ed_Usuario, "Ana");
        Phone.type(talk, R.id.ed_Assunto, "Férias");
        Phone.type(talk, R.id.ed_Mensagem, "Como calcular?");
        Phone.click(talk, R.id.btn_Enviar);
        Intent mail = sent(talk);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Subject and body are built from the three typed fields, so any change to their format in
        // the contact screen breaks these exact strings.
        assertEquals("Cálculos CLT Trabalhista - Usuário: Ana", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Assunto: Férias - Msg: Como calcular?", mail.getStringExtra(Intent.EXTRA_TEXT));

        Activity others = choose(main, R.id.other_apps);
        // This button only raises a toast; no screen is expected from it.
        Phone.click(others, R.id.btn_Ctrl_Horas);
        assertEquals("Lançamento em breve! Aguarde ...", ShadowToast.getTextOfLatestToast());

        Activity about = choose(main, R.id.info_sobre);
        assertTrue(about instanceof Sobre);
        // The privacy screen is started by the about screen, so follow is called on about, not on
        // main.
        Phone.click(about, R.id.btn_Terms_Privacy);
        assertTrue(Phone.follow(about) instanceof Privacidade);
    }

    @Test
    public void offlineTheNetworkItemsSayThereIsNoInternet() {
        Activity main = Phone.mainPage();
        Phone.offline(true);
        // Every network-dependent item must answer offline with the app_msg_internet toast and
        // start nothing; resetting the toast record per item keeps one item's toast from
        // satisfying the next.
        for (int item : new int[]{R.id.app_update, R.id.share_app, R.id.talk_with_us, R.id.info_sobre}) {
            ShadowToast.reset();
            shadowOf(main).clickMenuItem(item);
            assertEquals(main.getString(R.string.app_msg_internet), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
    }
}
