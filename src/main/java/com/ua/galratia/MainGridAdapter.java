/*
 * Binds series icons and names to grid cells inflated from custom_home_layout, one cell per name,
 * without checkboxes. The grid position of a cell is the series index that MainActivity passes on
 * to CapsSeries.
 */
package com.ua.galratia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MainGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int[] icons;
    private String[] letters;

    public MainGridAdapter(Context context, int[] icons, String[] letters) {
        this.context = context;
        this.icons = icons;
        this.letters = letters;
    }

    @Override
    public int getCount() {
        // icons must have at least as many entries as letters; MainActivity fills capsIcons only
        // for indices below the name count.
        return letters.length;
    }

    @Override
    public Object getItem(int i) {
        return letters[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        // A recycled cell is reused; a new one is inflated only when none is passed in.
        if(v == null) {
            // Позволяет использовать .xml в программном коде
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R - указывает где брать ресурсы, не способ выбора
            // inflate - надуть, раздуть
            v = inflater.inflate(R.layout.custom_home_layout, null);
        }

        ImageView imageView = v.findViewById(R.id.icons);
        TextView textView = v.findViewById(R.id.letters);

        imageView.setImageResource(icons[position]);
        textView.setText(letters[position]);

        return v;
    }
}
