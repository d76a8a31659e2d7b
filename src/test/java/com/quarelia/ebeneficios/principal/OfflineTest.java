/*
 * With the network taken down after the app has reached its main menu, each listed screen must
 * open with the no-internet alert as its latest dialog. The calculations screen must also start
 * nothing when its first button is clicked. Phone.mainPage runs before Phone.offline, so the
 * launch path is walked while the network is still up.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.info.Duvidas_Especif_Ferias;
import com.quarelia.ebeneficios.info.Privacidade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Phone;

/** Offline, the screens that check the network show ConnectionAlert and nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class OfflineTest {

    @Test
    public void screensThatNeedTheNetworkShowConnectionAlert() {
        Phone.mainPage();
        Phone.offline(true);
        Class<?>[] screens = {Calculos_CLT.class, Configuracoes.class, Fale_Conosco.class, Outros_Apps.class,
                Share_APP.class, Duvidas_Comum_CLT.class, Duvidas_Especif_Ferias.class, Privacidade.class,
                Licenca_Premium.class, Licenca_Premium_Ajuda.class, News_Trabalhista.class};
        for (Class<?> screen : screens) {
            // Without this reset, a screen that raised no alert would still pass on the previous
            // screen's dialog.
            ShadowAlertDialog.reset();
            Activity shown = Phone.start(screen.asSubclass(Activity.class));
            // The screen's simple name is the failure message, so a failing run names the screen
            // that lacked the alert.
            assertEquals(screen.getSimpleName(), "Conexão Internet INEXISTENTE!",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // Only Calculos_CLT gets the extra click check: a null next started activity shows its
            // button opened nothing while offline.
            if (shown instanceof Calculos_CLT) {
                Phone.click(shown, R.id.btn_1); // no listeners offline
                assertNull(shadowOf(shown).getNextStartedActivity());
            }
        }
    }
}
