package com.ua.galratia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

/**
 * Home grid with one tile per cap series. Tapping a tile opens CapsSeries for that series.
 */
public class MainActivity extends Activity {

    // Кепки
    int capsIcons[];
    // Буквы с номерами
    String letterList[];
    String[] supportKeyCapsIcons;
    private SharedPreferences preferences;

    int dp150;
    GridView gridView;

    // Метод onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView textView = findViewById(R.id.textview);
        textView.setText(R.string.privacy_policy);
        textView.setTextColor(getResources().getColor(R.color.colorLink));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Переход по ссылке
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/privacy-policy.html"));
                // Действие
                startActivity(intent);
            }
        });

        // Получаем массив с именами из ресурсов - кол-во кепок, которые имеются
        letterList = getResources().getStringArray(R.array.name);

        // Each entry is both the series icon's drawable name and its favourites preference key.
        supportKeyCapsIcons = getResources().getStringArray(R.array.image_icon);

        // The array is sized by image_icon but filled across name's length, so name must not be
        // longer than image_icon.
        capsIcons = new int[supportKeyCapsIcons.length];
        for(int i = 0; i < letterList.length; i++) {
            // Получаем идентификаторы drawable кепок
            capsIcons[i] = getResources().getIdentifier(supportKeyCapsIcons[i], "drawable", getPackageName());
        }

        // Must be set before InitializationDefaultDataFavourite writes the defaults.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Заполнение настроек по умолчанию для избранного
        InitializationDefaultDataFavourite();

        // dp - плотность пикселей устройства
        // getDisplayMetrics - методы которые дают информацию о дисплеи
        float dp = Resources.getSystem().getDisplayMetrics().density;
        // Converts 150dp to pixels using the system density. For example, density 2.0 gives 300px.
        dp150 = (int)(150*dp);

        gridView = findViewById(R.id.gridView);

        // Ширина колонки 150dp
        gridView.setColumnWidth(dp150);
        MainGridAdapter adapter = new MainGridAdapter(this, capsIcons, letterList);
        gridView.setAdapter(adapter);

        // Действие на клик
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position becomes numIntent in CapsSeries, which indexes image_icon,
            // quantity_caps and drawableName. Those arrays must share this order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Действие
                // Создаём Intent для запуска CapsSeries
                Intent intent = new Intent(getApplicationContext(), CapsSeries.class);
                // Передаём данные, которые должны отображаться
                intent.putExtra("numberCapsSeries", position);
                // Запускаем activity
                startActivity(intent);
            }
        });

    }

    // Заполнение настроек по умолчанию для избранного
    public void InitializationDefaultDataFavourite() {

        // Массив с количеством кепок
        int[] quantityCaps = getResources().getIntArray(R.array.quantity_caps);

        // Only keys that are still absent are seeded, so saved favourites survive restarts. Each
        // seed is one '0' per cap, for example quantity 4 gives "0000". quantity_caps must align
        // with image_icon by index.
        for(int j = 0; j < supportKeyCapsIcons.length; j++) {
            // Проверка на наличие значения в настройках
            if (preferences.getString(supportKeyCapsIcons[j], null) == null) {
                // Данные для настройки
                String containData = StringUtils.repeat("0", quantityCaps[j]);
                SharedPreferences.Editor ed = preferences.edit();
                ed.putString(supportKeyCapsIcons[j], containData);
                ed.apply();
            }
        }
    }
}
