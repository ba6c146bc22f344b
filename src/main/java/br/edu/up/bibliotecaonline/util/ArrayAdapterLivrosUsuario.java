/*
 * Read-only book list: rows show title, year, publisher and the author and genre names resolved
 * from the book's numbers. A tap on a row opens DetalheLivroUsuarioActivity with the book under
 * the extra key "Livro". Unlike the editing list there are no buttons, so the row root carries the
 * only listener. Each getView call reuses a recycled row when one is offered and rebinds every
 * field and the listener.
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
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Livro;
import br.edu.up.bibliotecaonline.view.DetalheLivroUsuarioActivity;

import java.util.ArrayList;

public class ArrayAdapterLivrosUsuario extends ArrayAdapter<Livro> {

    private ArrayList<Livro> livros;
    private Context context;

    private TextView txtTitulo;
    private TextView txteditora;
    private TextView txtano;
    private TextView txtautor;
    private TextView txtgenero;

    public ArrayAdapterLivrosUsuario(@NonNull Context context, @NonNull ArrayList<Livro> objects) {
        super(context, 0, objects);
        livros = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // final so the row listener captures this book.
        final Livro livro = livros.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_layout_livro_usuario, null);
        }
        txtTitulo = convertView.findViewById(R.id.txtTituloLivroUsuario);
        txtano = convertView.findViewById(R.id.txtAnoLivroUsuario);
        txteditora = convertView.findViewById(R.id.txteditoraLivroUsuario);
        txtautor = convertView.findViewById(R.id.txtAutorLivroUsuario);
        txtgenero = convertView.findViewById(R.id.txtGeneroLivroUsuario);


        txtTitulo.setText(livro.getNome().toString());
        txtano.setText(livro.getAno().toString());
        txteditora.setText(livro.getEditora().toString());
        // Looked up on each bind from numeroautor and numerogenero, and GeneroDAO opens a new
        // Banco per lookup, so the names come from the stored author and genre data at bind time.
        txtautor.setText(AutorDAO.buscarAutorPorId(livro.getNumeroautor(), context).getNome().toString());
        txtgenero.setText(GeneroDAO.buscarGeneroPorId(livro.getNumerogenero(), context).getNome().toString());

        // Replaced on each bind so a reused row opens the book now at its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetalheLivroUsuarioActivity.class);
                intent.putExtra("Livro", livro);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
