/*
 * Runs the app's main menu screen. onCreate sets up the toolbar, starts a subscription check,
 * decides whether to show a native ad, binds the nine menu buttons and requests review info; after
 * that, each button plays a click sound and opens another screen or a dialog. The class also
 * exposes many public static fields, the pt-BR money format, the sound helpers, the message
 * dialogs, parseCurrency and startActivityLogged. The billing result writes the premium flag to
 * Welcome.sharedPreferences, sets the action bar subtitle and sets the ad container's visibility.
 * The ad listeners fill that same static container.
 */
package com.quarelia.ebeneficios.principal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.info.Sobre;
import com.safedk.android.utils.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.labor.AnalyticsLogger;
import app.labor.PremiumFeature;
import app.labor.RemoteConfigApplier;
import app.labor.RemoteConfigValues;

import app.schedule.WorkScheduleConfig;

public class MainPage extends AppCompatActivity {

    /**
     * Variaveis Globais do App
     */
    public static String
            stringValor, stringValor2, stringValor3, stringValor4, valor, valor2, val3,
            stringEmail, nomeFuncionario, pathImageExternal, pathImageExternal2;

    /**
     * Nothing in this class assigns lastAmount or the other plain value fields declared around it.
     * They keep Java defaults (null, 0 or false) until some other code sets them, and they live as
     * long as the process.
     */
    public static BigDecimal lastAmount;

    public static Date startDate, endDate, referenceDate;

    public static int
            corFundoCor, corFundoButton, corLetraButton;

    /**
     * Each navigation handler overwrites this field, so it only ever holds the most recently
     * launched intent.
     */
    public static Intent pendingIntent;
    public static boolean
            fileExists, internetStatus;
    public static String
            listasExtr, valideNotFutureDate, nomeProduto, nomeProduto2;

    public static int
            corLetraCor, mCount, mIndex;

    public static double
            valideAdmissionDate, valideEndDate;

    /**
     * Assigned in onCreate from R.id.LL_NativeAd. The static ad listeners and the billing callback
     * all reach the ad slot through this field.
     */
    public static LinearLayout nativeAdContainer;
    public static ViewGroup adContainerGroup;
    /**
     * Created by initNativeAd, which must run before loadNativeAd or before NativeAdLoadListener
     * destroys an old ad.
     */
    public static MaxNativeAdLoader nativeAdLoader;
    /**
     * anuncioNativo keeps the last ad from the main loader and mainActivityAnuncioIndefinido the
     * last ad from the splash loader, so each listener can destroy the previous ad when a new one
     * arrives.
     */
    public static MaxAd anuncioNativo, mainActivityAnuncioIndefinido;
    /**
     * Stored statically because the asynchronous billing callback sets the PREMIUM or GRATUITA
     * subtitle through it.
     */
    public static ActionBar actionBar;
    public static Uri shareUri;
    public static String valorProduto;
    public static boolean
            internetStatus2, isInternet;
    public static String valorProduto2;

    public static final Locale portugueseBrazilLocale = new Locale("pt", "BR");
    /**
     * The cast assumes the pt-BR number instance is a DecimalFormat; if it is not, class loading
     * fails with ClassCastException. Its pattern stays the locale default until onCreate applies
     * one.
     */
    public static final DecimalFormat moneyFormat = (DecimalFormat) NumberFormat.getNumberInstance(portugueseBrazilLocale);
    public static final Paint drawPaint = new Paint();
    /**
     * A single PdfDocument is created when the class loads and is shared through this static
     * field.
     */
    public static PdfDocument pdfDocument = new PdfDocument();

    /**
     * Acoes de classe
     */
    private Button btnCalculos;
    private Button btnAbono;
    private Button btnDesemprego;
    private Button btnMtpContact;
    private Button btnTabelas;
    private Button btnDoubts;
    private Button btnNews;
    private Button btnLicense;
    private Button btnRating;
    private ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    /**
     * setupListeners dereferences every button field, so this must run after setContentView and
     * before setupListeners. The ids are not in field order: btn_7 is rating, btn_8 is license and
     * btn_9 is news.
     */
    private void findViews()
    {
        btnCalculos = findViewById(R.id.btn_1);
        btnAbono = findViewById(R.id.btn_2);
        btnDesemprego = findViewById(R.id.btn_3);
        btnMtpContact = findViewById(R.id.btn_4);
        btnTabelas = findViewById(R.id.btn_5);
        btnDoubts = findViewById(R.id.btn_6);
        btnNews = findViewById(R.id.btn_9);
        btnLicense = findViewById(R.id.btn_8);
        btnRating = findViewById(R.id.btn_7);
    }

    /**
     * Does something only once requestReviewInfo's background request has stored a ReviewInfo.
     * While that request is pending, or if it failed, reviewInfo is null and tapping rate shows
     * nothing.
     */
    private void launchReviewFlow()
    {

        if (reviewInfo != null)
        {
            reviewManager.launchReviewFlow(this, reviewInfo)
                    .addOnCompleteListener(this::onReviewFlowComplete);
        }

    }

    /**
     * Returns true only when an active network exists that is both connected and available. With
     * no active network, getActiveNetworkInfo gives null and the result is false. It takes a
     * Context, so no MainPage instance is needed.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

    /**
     * Creates the review manager and starts the info request. onReviewInfoLoaded caches the
     * result. Because setupListeners calls this, reviewManager exists before any rate tap can
     * reach launchReviewFlow.
     */
    private void requestReviewInfo()
    {

        reviewManager = ReviewManagerFactory.create(this);

        reviewManager.requestReviewFlow()
                .addOnCompleteListener(this::onReviewInfoLoaded);

    }

    /**
     * Requests review info and applies remote config to the tax settings before attaching the
     * click handlers. Each handler is a method reference on this activity that first plays the
     * click sound.
     */
    private void setupListeners()
    {
        requestReviewInfo();
        RemoteConfigApplier.applyToTaxSettings();
        btnCalculos.setOnClickListener(this::openCalculos);
        btnAbono.setOnClickListener(this::openAbono);
        btnDesemprego.setOnClickListener(this::openSeguroDesemprego);
        btnMtpContact.setOnClickListener(this::showMtpContactDialog);
        btnTabelas.setOnClickListener(this::openTabelas);
        btnDoubts.setOnClickListener(this::showDoubtsDialog);

        btnNews.setOnClickListener(this::openNews);
        btnLicense.setOnClickListener(this::openLicensePremium);
        btnRating.setOnClickListener(this::showRatingDialog);

    }

    /**
     * Builds a new ad view from the custom layout and binds each ad asset to a view id.
     * loadNativeAd passes a fresh view to every load, and the listener puts the filled view into
     * nativeAdContainer.
     */
    private MaxNativeAdView buildNativeAdView(Activity activity)
    {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, activity);
    }

    /**
     * Listener for the loader created in initNativeAd. Because it is static, it reaches the
     * loader, the current ad and the container only through MainPage's static fields. Failures and
     * clicks are ignored, so a failed load leaves the container unchanged and is not retried.
     */
    private static class NativeAdLoadListener extends MaxNativeAdListener
    {
        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
        {
            // Destroys the previous ad before keeping the new one. Each load replaces the single
            // ad shown in nativeAdContainer.
            if (anuncioNativo != null)
            {
                // Clean up any pre-existing native ad to prevent memory leaks.
                nativeAdLoader.destroy(anuncioNativo);
            }


            // Save ad for cleanup.
            anuncioNativo = ad;

            // Add ad view to view.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(nativeAdView);
        }

        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) { }

        @Override
        public void onNativeAdClicked(final MaxAd ad) { }
    }

    /**
     * Opened through the doubts dialog's Comuns button. FLAG_ACTIVITY_CLEAR_TOP, used by every
     * navigation in this class, brings an existing instance of the target back and removes the
     * activities above it instead of stacking a second copy.
     */
    private void openCommonDoubts()
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Duvidas_Comum_CLT.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    /**
     * Same as openCommonDoubts but for the specific-doubts screen; it is reached through the
     * dialog's positive button.
     */
    private void openSpecificDoubts()
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Duvidas_Especif_CLT.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    /**
     * Writes the flag under v_licenca_premium using commit, which writes synchronously. It then
     * enables ads only when not premium, so true turns ads off. Welcome.sharedPreferences must
     * already be set, otherwise edit() throws NullPointerException.
     */
    public static void setPremiumStatus(boolean isPremium) {
        SharedPreferences.Editor editor = Welcome.sharedPreferences.edit();
        editor.putBoolean("v_licenca_premium", isPremium);
        editor.commit();
        WorkScheduleConfig.setAdsEnabled(!isPremium);
    }

    private void openTabelas(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Tabelas.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    /**
     * Called from the show listener because AlertDialog.getButton returns the buttons only once
     * the dialog has been shown. Before that it gives null and these calls would fail.
     */
    private void styleDoubtsDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        Button costumNegativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button costumPositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        costumNegativeButton.setTextSize(18);
        costumNegativeButton.setTextColor(this.getResources().getColor(R.color.black));
        costumPositiveButton.setTextSize(18);
        costumPositiveButton.setTextColor(this.getResources().getColor(R.color.black));
    }

    /**
     * The dialog is non-cancelable, so it closes only through a button: negative opens the common
     * doubts screen and positive opens the specific doubts screen.
     */
    private void showDoubtsDialog(View view)
    {
        playSound(this, R.raw.click);
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("DÚVIDAS CLT\n(Comuns / Específicas)");
        builder.setIcon(R.drawable.ic_48x48_duvida);
        builder.setMessage("Que TIPO de dúvidas deseja ver?");
        builder.setNegativeButton("Comuns", this::onCommonDoubtsChosen);
        builder.setPositiveButton("Específicas", this::openSpecificDoubts);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> styleDoubtsDialog(dialog, dialogInterface));
        dialog.show();
    }

    private void openNews(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, News_Trabalhista.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    private void openLicensePremium(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Licenca_Premium.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    /**
     * Like the doubts styler, it sets both buttons to 18sp black text. It must also run from the
     * show listener so the buttons exist.
     */
    private void styleRatingDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        Button costumRateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        costumRateButton.setTextSize(18);
        costumRateButton.setTextColor(this.getResources().getColor(R.color.black));
        Button costumCancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        costumCancelButton.setTextSize(18);
        costumCancelButton.setTextColor(this.getResources().getColor(R.color.black));
    }

    /**
     * Works only when online, otherwise it shows a long toast. The APP_RATING event is logged each
     * time the dialog opens, before the user chooses. Confirming calls launchReviewFlow; declining
     * only plays the click.
     */
    private void showRatingDialog(View view)
    {
        playSound(this, R.raw.click);
        if ( isNetworkAvailable(this) )
        {
            logAppEvent(PremiumFeature.APP_RATING);
            AlertDialog.Builder alertDialogAvaliar = new
                    AlertDialog.Builder(this
            );
            alertDialogAvaliar.setCancelable(false);
            alertDialogAvaliar.setTitle("Avalie este APP");
            alertDialogAvaliar.setIcon(R.drawable.ic_48x48_star);
            alertDialogAvaliar.setMessage("Ajude-nos com uma RESENHA e NOTA (ESTRELAS) na Play Store.\n\nAcredite amigo trabalhador, sua ajuda é muito importante para este APP.\n\n");
            alertDialogAvaliar.setPositiveButton(" Quero Avaliar ", this::onRateConfirmed);
            alertDialogAvaliar.setNegativeButton(" Agora Não ", this::onRateDeclined);
            AlertDialog dialog = alertDialogAvaliar.create();
            dialog.setOnShowListener(dialogInterface -> styleRatingDialog(dialog, dialogInterface));
            dialog.show();
        }
        else
            Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_LONG).show();
    }

    private void openCalculos(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Calculos_CLT.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    private void openAbono(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Abono_Salarial.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    private void openSeguroDesemprego(View view)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent(this, Seg_Desemprego.class);
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
    }

    /**
     * The URL is read from remote config at tap time. Any exception is caught and shown as a
     * toast, such as a null URL making Uri.parse throw or no app able to view the address.
     */
    private void openMtpChannel(DialogInterface dialog, int which)
    {
        playSound(this, R.raw.click);
        try
        {
            startActivityLogged(this, new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigValues.getUrlCanalDeAtendimentoMtp())));
        }
        catch (Exception localException)
        {
            Toast.makeText(this, "Canal de Atendimento MTP indisponível no momento!\n\nTente mais tarde por favor...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only enlarges the text, unlike the doubts and rating stylers, which also make it black.
     */
    private static void styleMtpDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        Button costumNegativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button costumPositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        costumNegativeButton.setTextSize(18.0f);
        costumPositiveButton.setTextSize(18.0f);
    }
    /**
     * Works only when online. VOLTAR just plays the click; ACESSAR hands over to openMtpChannel.
     */
    private void showMtpContactDialog(View view)
    {
        playSound(this, R.raw.click);
        if ( isNetworkAvailable(this) )
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Atendimento MTP\n(Formulário de Contato)");
            builder.setMessage(  getString(R.string.canal_atend_mtp)    );
            builder.setNegativeButton("VOLTAR", this::onMtpCancelled);
            builder.setPositiveButton("ACESSAR", this::openMtpChannel);
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(dialogInterface -> styleMtpDialog(dialog, dialogInterface));
            dialog.show();

        }
        else
            Toast.makeText(this, R.string.app_msg_internet,
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * -3 is DialogInterface.BUTTON_NEUTRAL, the only button showTitledMessageDialog adds.
     */
    private static void styleMessageDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        dialog.getButton(-3).setTextSize(18.0f);
    }

    /**
     * Static, so any Context can show a titled notice. The CONTINUAR handler does nothing; the
     * dialog still closes because AlertDialog dismisses itself on any button tap. Unlike the menu
     * dialogs, it stays cancelable.
     */
    public static void showTitledMessageDialog(Context context, String title, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton("CONTINUAR", MainPage::closeDialog);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> styleMessageDialog(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * -3 is BUTTON_NEUTRAL, the single button that showMessageDialog adds.
     */
    private static void styleMessageOnlyDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        dialog.getButton(-3).setTextSize(18.0f);
    }

    /**
     * Same flow as showTitledMessageDialog but with no title, for plain messages.
     */
    public static void showMessageDialog(Context context, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNeutralButton("CONTINUAR", MainPage::closeMessageDialog);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> styleMessageOnlyDialog(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * Starts the home screen, finishes this activity, and then System.exit(0) ends the whole
     * process. All static state in MainPage and Welcome is lost, and nothing after this call runs.
     */
    private void onExitConfirmed(DialogInterface dialog, int which)
    {
        playSound(this, R.raw.click);
        pendingIntent = new Intent("android.intent.action.MAIN");
        pendingIntent.addCategory("android.intent.category.HOME");
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, pendingIntent);
        finish();
        System.exit(0);
    }

    /**
     * -1 is BUTTON_POSITIVE, so both the SIM and NÃO buttons get 18sp text.
     */
    private static void styleExitDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        Button costumNegativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        dialog.getButton(-1).setTextSize(18.0f);
        costumNegativeButton.setTextSize(18.0f);
    }
    private void onExitCancelled(DialogInterface dialog, int which)
    {
        playSound(this, R.raw.click);
    }
    /**
     * Replaces the default back action with a non-cancelable confirmation. super.onBackPressed is
     * never called, so back leaves this screen only through the SIM button.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this
        );
        builder.setCancelable(false);
        builder.setTitle("Confirme!");
        builder.setMessage("Deseja SAIR deste aplicativo?");
        builder.setPositiveButton("SIM", this::onExitConfirmed);
        builder.setNegativeButton("NÃO", this::onExitCancelled);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> styleExitDialog(dialog, dialogInterface));
        dialog.show();
    }

    /**
     * Opens the app's store listing with a view intent. Unlike openMtpChannel, it catches nothing,
     * so an ActivityNotFoundException from startActivity escapes.
     */
    private void openPlayStoreUpdate(DialogInterface dialog, int which)
    {
       startActivityLogged(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quarelia.ebeneficios")));
    }
    /**
     * -3 is BUTTON_NEUTRAL, the Verificar ATUALIZAÇÃO button of the update dialog.
     */
    private static void styleUpdateDialog(AlertDialog dialog, DialogInterface dialogInterface)
    {
        dialog.getButton(-3).setTextSize(18.0f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_menu_mainpage);

        // A sound still playing from the previous screen is stopped and released before this
        // screen sets up.
        if (Welcome.menuPlayer != null)
            MainPage.stopSound();

        //Barra superior
        final Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        // The purchases-updated listener discards updates, so premium state is decided only by the
        // query below. The same client is also published in Welcome.billingClient.
        BillingClient billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(MainPage::ignoreOffers).build();
        Welcome.billingClient = billingClient;

        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                // 0 is BillingResponseCode.OK. Any other setup result leaves the premium flag,
                // subtitle and ad visibility unchanged.
                if (billingResult.getResponseCode() == 0)
                {
                    // The BillingClient is ready. You can query purchases here.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                            (recentResult, purchases) -> {
                                // This callback is asynchronous. Every UI change below happens
                                // after onCreate has returned, so nativeAdContainer and ab have
                                // already been assigned by then.
                                if (recentResult.getResponseCode() == 0)
                                {
                                    Log.d("testOffer", purchases.size() + " size");
                                    // For example, a list holding a single pending subscription
                                    // gives false here and takes the GRATUITA branch.
                                    if (hasPurchasedItem(purchases))
                                    {
                                        setPremiumStatus(true);
                                        actionBar.setSubtitle("Versão: " + getString(R.string.app_versao_app) + " - PREMIUM");
                                        nativeAdContainer.setVisibility(View.GONE);
                                        // Only logs each purchase's raw JSON with its position;
                                        // nothing is parsed or stored.
                                        int index = 0;
                                        for (Purchase item : purchases)
                                        {
                                            String temp = item.getOriginalJson();
                                            Log.d("testOffer", temp);
                                            Log.d("testOffer", " index" + index);
                                            index++;
                                        }
                                    }
                                    else
                                    {
                                        setPremiumStatus(false);
                                        actionBar.setSubtitle("Versão: " + getString(R.string.app_versao_app) + " - GRATUITA");
                                        nativeAdContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                    );
                }
            }

            // A lost connection is not restarted here, so the subscription check runs at most once
            // per onCreate.
            @Override
            public void onBillingServiceDisconnected()
            {
            }
        });

       nativeAdContainer = findViewById(R.id.LL_NativeAd);

        // This local is separate from the static isInternet field, which is left untouched. With
        // no network, the ad slot is hidden and no loader is created.
        boolean isInternet = isNetworkAvailable(this);

        if (!isInternet) nativeAdContainer.setVisibility(View.GONE);
        else
        {
            // initNativeAd must come first because loadNativeAd uses the static loader it creates.
            // The flag read here is whatever is already stored in WorkScheduleConfig, and a later
            // billing result can still change the container's visibility.
            if (WorkScheduleConfig.isAdsEnabled())
            {
                nativeAdContainer.setVisibility(View.VISIBLE);
                initNativeAd();
                loadNativeAd(this);
            }
            else
            {
                nativeAdContainer.setVisibility(View.GONE);
            }
        }

        // Buttons are looked up after the ad setup and before setupListeners, which needs them.
        findViews();

        // moneyFormat is shared by every screen and uses pt-BR symbols, so after this 1234.5 formats as
        // "1.234,50". Other screens depend on this pattern having been applied.
        moneyFormat.applyPattern("###,##0.00");

        MultiDex.install(this);

        setupListeners();
    }

    /**
     * Each id is tested in turn, but item ids differ, so at most one branch acts. Settings and
     * other apps open without a network check; update, share, talk-with-us and about require one.
     * The super result is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem opcoes)
    {
        int id = opcoes.getItemId();

        if (id == R.id.info_configuracoes) {
            playSound(this, R.raw.click);
            pendingIntent = new Intent(this, Configuracoes.class);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityLogged(this, pendingIntent);
        }

        if (id == R.id.app_update) {
            playSound(this, R.raw.click);
            if ( isNetworkAvailable(this) )
            {
                AlertDialog.Builder builder = new
                        AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_update));
                builder.setMessage("Vamos ver se existe uma versão mais nova deste APP?\n\nCaso apareça a palavra ATUALIZAR no botão da Play Store, basta tocar nele.");
                builder.setNeutralButton("Verificar ATUALIZAÇÃO", this::openPlayStoreUpdate);
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(dialogInterface -> styleUpdateDialog(dialog, dialogInterface));
                dialog.show();
            }
            else
                Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_LONG).show();
        }
        if (id == R.id.share_app)  {
            playSound(this, R.raw.click);
            if ( isNetworkAvailable(this) )
            {
                // The share and talk events are logged only when the target screen is actually
                // opened, not when offline.
                logAppEvent(PremiumFeature.OPTIONS_SHARE);
                pendingIntent = new Intent(this, Share_APP.class);
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityLogged(this, pendingIntent);
            }
            else
                Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
        if (id == R.id.talk_with_us) {
            playSound(this, R.raw.click);

            if ( isNetworkAvailable(this) )
            {
                logAppEvent(PremiumFeature.OPTIONS_TALK_WITH_AUTHOR);
                pendingIntent = new Intent(this, Fale_Conosco.class);
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityLogged(this, pendingIntent);
            }
            else
                Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
        if (id == R.id.other_apps) {
            playSound(this, R.raw.click);
            pendingIntent = new Intent(this, Outros_Apps.class);
            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityLogged(this, pendingIntent);
        }
        if (id == R.id.info_sobre)
        {
            playSound(this, R.raw.click);
            if ( isNetworkAvailable(this) )
            {
                pendingIntent = new Intent(this, Sobre.class);
                pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityLogged(this, pendingIntent);
            }
            else
                Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(opcoes);
    }

    /**
     * Adapts the dialog button callback signature to openCommonDoubts.
     */
    private void onCommonDoubtsChosen(DialogInterface dialog, int which)
    {
        openCommonDoubts();

        }

    /**
     * Overload with a DialogInterface signature so it can serve as the positive button handler; it
     * delegates to the no-argument version.
     */
    private void openSpecificDoubts(DialogInterface dialog, int which)
    {
        openSpecificDoubts();
    }

    private void onRateConfirmed(DialogInterface dialog, int which)
    {
        launchReviewFlow();
    }

    private void onRateDeclined(DialogInterface dialog, int which)
    {
        playSound(this, R.raw.click);
    }

    private void onMtpCancelled(DialogInterface dialog, int which)
    {
        playSound(this, R.raw.click);
    }

    private static void closeDialog(DialogInterface dialog, int which)
    {

    }

    private static void closeMessageDialog(DialogInterface dialog, int which)
    {

    }

    /**
     * Purchases-updated listener given to the BillingClient builder; it does nothing with the
     * result or the list.
     */
    private static void ignoreOffers(BillingResult billingResult, List<Purchase> list) { }

    /**
     * Returns true at the first purchase in PURCHASED state. An empty list, or one with only
     * pending purchases, gives false.
     */
    private static boolean hasPurchasedItem(List<Purchase> purchases)
    {
        for (Purchase item : purchases)
        {
            if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_suspenso, menu);
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Treats every remaining digit as part of a count of cents. With "R$ 1.234,56", the symbol,
     * dot, comma and space are removed, leaving 123456; setScale gives 123456.00, and dividing by
     * 100 at scale 2 gives 1234.56. Input must carry exactly two decimals: "1.234,5" yields
     * 123.45. Other leftover characters make the BigDecimal constructor throw
     * NumberFormatException, and null throws NullPointerException.
     */
    public static BigDecimal parseCurrency(String value)
    {
        Currency currency = Objects.requireNonNull(NumberFormat.getCurrencyInstance(portugueseBrazilLocale).getCurrency());
        // Remove o simbolo da moeda, separadores e espacos; os dois ultimos digitos sao os centavos
        String digits = value.replaceAll(String.format("[%s,.\\s]", currency.getSymbol()), "");
        return new BigDecimal(digits).setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR);
    }

    /**
     * Stops and releases any current player first, so Welcome.menuPlayer holds at most one player.
     * The completion listener releases it when playback ends. MediaPlayer.create returns null if
     * the resource cannot be prepared.
     */
    public static void playSound(Activity activity, int soundId)
    {
        stopSound();
        Welcome.menuPlayer = MediaPlayer.create(activity, soundId);
        Welcome.menuPlayer.setOnCompletionListener(MainPage::onSoundCompleted);
        Welcome.menuPlayer.start();
    }

    private static void onSoundCompleted(MediaPlayer player)
    {
        stopSound();
    }

    /**
     * Does nothing when no player is held, so a second call, for example stopSound after
     * onSoundCompleted has already run, has no effect.
     */
    public static void stopSound()
    {
        if (Welcome.menuPlayer != null)
        {
            Welcome.menuPlayer.stop();
            Welcome.menuPlayer.release();
            Welcome.menuPlayer = null;
        }
    }

    /**
     * Creates the loader for the main menu ad slot and attaches the static NativeAdLoadListener. A
     * new loader replaces whatever nativeAdLoader held before.
     */
    public void initNativeAd()
    {
        // Create a native ad loader
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this
        );

        // Set a listener to get notified on changes or when the user interact with the ad
        nativeAdLoader.setNativeAdListener(new MainPage.NativeAdLoadListener());
    }

    /**
     * Uses the loader held in Splash's static field but places its ad into this class's
     * nativeAdContainer, keeping the ad in mainActivityAnuncioIndefinido so the next load can
     * destroy it. Every failure calls loadAd again at once, with no cap on attempts.
     */
    public void loadSplashNativeAd(Activity activity)
    {
        Splash.nativeAdLoader = new MaxNativeAdLoader("YOUR_SPLASH_NATIVE_AD_UNIT_ID", activity);
        Splash.nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
            {
                if (mainActivityAnuncioIndefinido != null)
                {
                    Splash.nativeAdLoader.destroy(mainActivityAnuncioIndefinido);
                }
                mainActivityAnuncioIndefinido = ad;
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) { }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Tenta carregar o anuncio novamente
                Splash.nativeAdLoader.loadAd();
            }
        });
        Splash.nativeAdLoader.loadAd();
    }

    /**
     * Each load gets a newly built view; the result arrives through NativeAdLoadListener.
     */
    public void loadNativeAd(Activity activity)
    {
        nativeAdLoader.loadAd(buildNativeAdView(activity));
    }

    /**
     * A failed request leaves reviewInfo null, which launchReviewFlow treats as nothing to launch.
     */
    private void onReviewInfoLoaded(Task<ReviewInfo> task)
    {
        if (task.isSuccessful())
        {
            reviewInfo = task.getResult();
        }
    }

    /**
     * The toast appears whenever the flow's task completes; the task itself is not checked.
     */
    private void onReviewFlowComplete(Task<Void> task)
    {

        Toast.makeText(this, "Avaliação completada com SUCESSO!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Logs a fixed marker through Logger, then returns silently for a null intent. Exceptions from
     * startActivity, such as no matching activity, reach the caller.
     */
    public static void startActivityLogged(Activity activity, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    /**
     * Passes this activity as the context, so callers only name the feature.
     */
    private void logAppEvent(PremiumFeature feature)
    {
        AnalyticsLogger.logEvent(this, feature);
    }

/**
 * None of the static fields from here to the end of the class is read or written in this class.
 * They hold Java defaults (0, false or null) until assigned elsewhere, and they keep their values
 * for the life of the process.
 */
public static int absenceWeeks;

public static boolean hasPericulosidade;

public static boolean validInput;

public static int vrDiscountPercent;

public static String lastValue;

public static String startDateText;

public static String endDateText;

public static String absenceDiscountAnswer;

public static String dsrDiscountAnswer;

public static String periculosidadeAnswer;

public static String insalubridadeAnswer;

public static String insalubridadeGrade;

public static String lastName;

public static int selectedMonthIndex;

public static String selectedMonthName;

public static String settlementDeadline;

public static int selectedMonth;

    public static String benefitType;

    public static String pdfFileName;

    public static String withdrawalDeadline;

    public static String birthMonthName;

    public static String inscriptionDigit;

    public static int birthMonthIndex;

    public static int inscriptionDigitIndex;

    public static int workerCategoryIndex;

    public static double abonoAverageSalary;

    public static double abonoValue;

    public static boolean useSingleSalary;

    public static boolean withinTwoMinimumWages;

    public static boolean workedThirtyDays;

    public static String workerCategoryLabel;

}
