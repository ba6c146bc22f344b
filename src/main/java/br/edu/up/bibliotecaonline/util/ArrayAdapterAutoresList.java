/*
 * Minimal adapter that renders each Autor as a single name line from item_list_layout_spinner,
 * with no click handling. getView reads the same list handed to the ArrayAdapter constructor and
 * inflates a row only when no recycled one is offered.
 */
package br.edu.up.bibliotecaonline.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.model.Autor;

import java.util.ArrayList;

public class ArrayAdapterAutoresList extends ArrayAdapter<Autor>{

    private Context context;
    private ArrayList<Autor> autores;
    private TextView txtNomeAutor;

    public ArrayAdapterAutoresList(@NonNull Context context, @NonNull ArrayList<Autor> objects) {
        super(context, 0, objects);

        this.context = context;
        autores = objects;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // position indexes the constructor's list directly, so it has to stay within that list's
        // size.
        Autor autor = autores.get(position);

        if(convertView == null){
            // Inflated without a parent, so the layout's root is not attached to parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_layout_spinner,null);
        }
        // Bound on every call so recycled views show the current author
        txtNomeAutor = convertView.findViewById(R.id.txtNomeAutspinner);
        txtNomeAutor.setText(autor.getNome().toString());

        return convertView;
    }
}
