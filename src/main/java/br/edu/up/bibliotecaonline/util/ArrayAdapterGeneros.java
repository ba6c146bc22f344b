/*
 * Lists Genero objects by name, with two tap targets per row. The edit button starts
 * EditarGeneroActivity and the rest of the row starts DetalheGeneroActivity, each passing the
 * genre under the extra key "Genero". Views and listeners are looked up and set on every getView
 * call, since a recycled row would otherwise keep the previous genre's text and targets.
 */
package br.edu.up.bibliotecaonline.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.model.Genero;
import br.edu.up.bibliotecaonline.view.DetalheGeneroActivity;
import br.edu.up.bibliotecaonline.view.EditarGeneroActivity;

import java.util.ArrayList;

public class ArrayAdapterGeneros extends ArrayAdapter<Genero> {
    private ArrayList<Genero> generos;
    private Context context;
    private TextView txtNome;
    private Button btneditar;

    public ArrayAdapterGeneros(@NonNull Context context, @NonNull ArrayList<Genero> objects) {
        super(context, 0, objects);
        generos = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // final so both anonymous listeners can capture it; position itself isn't captured, so it
        // need not be final.
        final Genero genero = generos.get(position);

        if(convertView == null){
            // Inflated only when there is no view to recycle.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_layout,null);
        }
        txtNome = convertView.findViewById(R.id.txtNome);
        btneditar = convertView.findViewById(R.id.btnEditargenero);

        txtNome.setText(genero.getNome().toString());
        btneditar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditarGeneroActivity.class);
                intent.putExtra("Genero", genero);
                context.startActivity(intent);
            }
        });

        // The row listener is set on convertView itself, so taps outside the button open the
        // detail screen rather than the editor.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetalheGeneroActivity.class);
                intent.putExtra("Genero",genero);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
