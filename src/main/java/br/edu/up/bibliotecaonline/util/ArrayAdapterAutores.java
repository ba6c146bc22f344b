/*
 * Binds a list of Autor objects to rows showing name and age, and turns taps into navigation. The
 * row's edit button opens EditarAutorActivity and a tap elsewhere on the row opens
 * DetalheAutorActivity, both carrying the author under the extra key "Autor". The list given to
 * the constructor is the same object ArrayAdapter holds and the one getView indexes by position,
 * so both see the same items.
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
import br.edu.up.bibliotecaonline.model.Autor;
import br.edu.up.bibliotecaonline.view.DetalheAutorActivity;
import br.edu.up.bibliotecaonline.view.EditarAutorActivity;

import java.util.ArrayList;

public class ArrayAdapterAutores extends ArrayAdapter<Autor> {
    private ArrayList<Autor> autores;
    private Context context;
    private TextView txtNomeAutor;
    private TextView txtIdadeAutor;
    private Button btneditar;

    public ArrayAdapterAutores(@NonNull Context context, @NonNull ArrayList<Autor> objects) {
        super(context, 0, objects);
        autores = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Captured as final so the click listeners below open the author bound to this row.
        final Autor autor = autores.get(position);

        // A recycled row is reused as it is; only a new one is inflated, with no parent attached.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_layoute,null);
        }
        txtNomeAutor = convertView.findViewById(R.id.txtNomeAut);
        txtIdadeAutor = convertView.findViewById(R.id.txtIdadeAut);
        btneditar = convertView.findViewById(R.id.btnEditarautor);

        txtNomeAutor.setText(autor.getNome().toString());
        txtIdadeAutor.setText(autor.getIdade().toString());


        // Listeners are replaced on every bind; otherwise a recycled row would still open the
        // author it showed before.
        btneditar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditarAutorActivity.class);
                intent.putExtra("Autor", autor);
                context.startActivity(intent);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetalheAutorActivity.class);
                intent.putExtra("Autor",autor);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
