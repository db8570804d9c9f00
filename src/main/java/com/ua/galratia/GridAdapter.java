/*
 * Binds three parallel arrays (cap drawable IDs, labels and Boolean checked flags) to grid cells
 * inflated from custom_layout. The cell count comes from the flag array, so the icon and label
 * arrays must be at least as long.
 */
package com.ua.galratia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class GridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int[] icons;
    private String[] letters;
    private Boolean[] checkBoxs;

    // Конструктор
    public GridAdapter(Context context, int[] icons, String[] letters, Boolean[] checkBoxs) {
        this.context = context;
        this.icons = icons;
        this.letters = letters;
        this.checkBoxs = checkBoxs;
    }

    @Override
    public int getCount() {
        // CapsSeries builds all three arrays with capsIcons.length entries, so they line up.
        return checkBoxs.length;
    }

    @Override
    public Object getItem(int i) {
        return checkBoxs[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        // A recycled cell is reused as is; inflating happens only when the grid has no view to
        // give back.
        if(v == null) {
            // Позволяет использовать .xml в программном коде
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R - указывает где брать ресурсы, не способ выбора
            // inflate - надуть, раздуть
            v = inflater.inflate(R.layout.custom_layout, null);
        }

        ImageView imageView = v.findViewById(R.id.icons);
        TextView textView = v.findViewById(R.id.letters);
        CheckBox checkBox = v.findViewById(R.id.checkBox);

        imageView.setImageResource(icons[position]);
        textView.setText(letters[position]);
        // Unboxes the Boolean, so each entry must be non-null; CapsSeries sets every one of them.
        checkBox.setChecked(checkBoxs[position]);

        return v;
    }
}
