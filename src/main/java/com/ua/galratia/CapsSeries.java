/*
 * Shows one cap series, chosen by the "numberCapsSeries" intent extra, as a grid of cap images,
 * each with a numbered label and a checkbox. The checked state of the whole series is one string
 * of '0'/'1' characters, one per cap, read from the default shared preferences under that series'
 * key. Each grid click flips one checkbox and the matching character, then writes the whole string
 * back. Back press shows an interstitial first if one has loaded, and the screen finishes once it
 * is closed.
 */
package com.ua.galratia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CapsSeries extends Activity {

    /**
     * Loaded in onCreate and only shown from onBackPressed, so it has the time the screen is open
     * to finish loading.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    // Иконки для кепок
    int capsIcons[];
    // Буквы с номерами
    String letterList[];
    /**
     * Preference keys, one per series; the entry at numIntent names the string that holds this
     * series' flags.
     */
    String[] supportKeyCapsIcons;
    SharedPreferences preferences;

    GridView gridView;

    int[] quantityCaps;
    String[] drawableName;

    // Номер выбранной серии кепок
    int numIntent;

    /**
     * One character per cap in grid order: '1' means checked, anything else unchecked; it is
     * rewritten and saved after every click.
     */
    private String strData;

    // Метод onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Admob Ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdmobAds.SetAD(findViewById(R.id.adView));

        // Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.window_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        supportKeyCapsIcons = getResources().getStringArray(R.array.image_icon);

        // Получаем передаваемое значение intent
        Intent intent = getIntent();
        // Номер серии в списке кепок
        numIntent = intent.getIntExtra("numberCapsSeries", 0);

        // Получаем массив имён из ресурсов
        letterList = getResources().getStringArray(R.array.name);

        // Must be set before InitializationDataFavourite runs, since that method reads from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Загрузка данных избранного
        InitializationDataFavourite();

        // Массив с количеством кепок
        quantityCaps = getResources().getIntArray(R.array.quantity_caps);
        // Массив под ID drawable
        capsIcons = new int[quantityCaps[numIntent]];
        // Массив строковых значений в drawable
        drawableName = getResources().getStringArray(R.array.drawableName);
        // Drawable names count from 1: with a prefix "p" and three caps, the loop looks up p1, p2
        // and p3 into indices 0 to 2; getIdentifier gives 0 for a name with no drawable.
        int k = 1;
        for(int i = 0; i < capsIcons.length; i++) {
            // Получаем идентификаторы drawable кепок
            capsIcons[i] = getResources().getIdentifier(drawableName[numIntent] + k, "drawable", getPackageName());
            k = k + 1;
        }

        // Наполняем массив для найменования - см. на каком месте в кепках
        String[] letters = new String[capsIcons.length];
        // Labels also count from 1, so position 0 shows "# 1".
        for(int i = 0, n = 1; i < letters.length; i++, n++) {
            letters[i] = "# " + n;
        }

        // Данные для чекбоксов
        Boolean[] checkBoxs = new Boolean[capsIcons.length];
        // One flag is read per cap, so strData must hold at least quantityCaps[numIntent]
        // characters; MainActivity stores that many '0's for each series key that is absent.
        for(int i = 0; i < checkBoxs.length; i++) {
            // Если '0' - false, если '1' - true
            switch (strData.charAt(i)) {
                case '0':
                    checkBoxs[i] = false;
                    break;
                case '1':
                    checkBoxs[i] = true;
                    break;
                // Any character other than '0' or '1' shows as unchecked.
                default:
                    checkBoxs[i] = false;
                    break;
            }
        }
        // .xml для отображения программной части
        gridView = findViewById(R.id.gridView);
        // Адаптер и передача в него icons, letters, checkBoxs
        GridAdapter adapter = new GridAdapter(this, capsIcons, letters, checkBoxs);
        gridView.setAdapter(adapter);

        // position is both the index into capsIcons and the character index in strData.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = view.findViewById(R.id.checkBox);

                // The current state is taken from the tapped cell's checkbox, not from strData.
                if(checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // Only the character at position is replaced; e.g. "0110" at position 1
                    // becomes "0" + "0" + "10" = "0010".
                    strData = strData.substring(0, position)
                            + "0" + strData.substring(position + 1);
                }
                else {
                    checkBox.setChecked(true);
                    // Same splice with '1'; e.g. "0100" at position 2 becomes "01" + "1" + "0" =
                    // "0110".
                    strData = strData.substring(0, position)
                            + "1" + strData.substring(position + 1);
                    // Toast
                    if(toast != null)
                    {
                        // The earlier toast is cancelled so quick successive checks don't queue
                        // up; the field is static, so this also spans separate instances of this
                        // screen.
                        toast.cancel();
                    }
                    toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    ImageView toastView = new ImageView(getApplicationContext());
                    // The toast's only content is the image of the cap just checked, centred on
                    // screen.
                    toastView.setImageResource(capsIcons[position]);
                    toast.setView(toastView);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
                // Сохранить избранную
                SaveFavourite();
            }
        });

    }

    // Toast
    private static Toast toast;

    // Загрузка данных избранного
    public void InitializationDataFavourite() {
        strData = preferences.getString(supportKeyCapsIcons[numIntent], "");
    }

    // При выходе отобразить InterstitialAd
    @Override
    public void onBackPressed() {
        // With no ad loaded the back press acts as usual; otherwise the activity only finishes
        // when the ad is closed, through the listener's finish().
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }
        else {
            super.onBackPressed();
        }
    }

    // Метод для сохранения избранного
    private void SaveFavourite() {
        SharedPreferences.Editor ed = preferences.edit();
        // Writes the whole flag string under this series' key; apply saves in the background, so
        // the click handler returns without waiting for storage.
        ed.putString(supportKeyCapsIcons[numIntent], strData);
        ed.apply();
    }
}
