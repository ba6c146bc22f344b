/*
 * Renders each Livro with title, year and publisher, plus the author and genre names looked up
 * from the book's stored numbers. Each row offers three routes out: the delete button goes to
 * RemoverLivroActivity, the edit button to EditarLivroActivity, and a tap on the row to
 * DetalheLivroActivity. Every route passes the same book under the extra key "Livro", so each
 * target screen reads that one key. All views, texts and listeners are rebound on each getView
 * call, so recycled rows reflect the book at the current position.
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
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Livro;
import br.edu.up.bibliotecaonline.view.DetalheLivroActivity;
import br.edu.up.bibliotecaonline.view.EditarLivroActivity;
import br.edu.up.bibliotecaonline.view.RemoverLivroActivity;

import java.util.ArrayList;

public class ArrayAdapterLivros extends ArrayAdapter<Livro> {

    private ArrayList<Livro> livros;
    private Context context;

    private TextView txtTitulo;
    private TextView txteditora;
    private TextView txtano;
    private TextView txtautor;
    private TextView txtgenero;
    private Button btneditar;
    private Button btndeletar;

    public ArrayAdapterLivros(@NonNull Context context, @NonNull ArrayList<Livro> objects) {
        super(context, 0, objects);
        livros = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // final so all three listeners below send this row's book.
        final Livro livro = livros.get(position);

        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_layoutee,null);
        }
        txtTitulo = convertView.findViewById(R.id.txtTituloLivroL);
        txtano = convertView.findViewById(R.id.txtAnoLivroL);
        txteditora = convertView.findViewById(R.id.txteditoraLivroL);
        txtautor = convertView.findViewById(R.id.txtAutorLivroL);
        txtgenero = convertView.findViewById(R.id.txtGeneroLivroL);
        btneditar = convertView.findViewById(R.id.btnEditarlivro);
        btndeletar = convertView.findViewById(R.id.btnExcluilivro);


        txtTitulo.setText(livro.getNome().toString());
        txtano.setText(livro.getAno().toString());
        txteditora.setText(livro.getEditora().toString());
        // Names are resolved on every bind from numeroautor and numerogenero rather than cached,
        // so a renamed author or genre shows its new name the next time the row is bound.
        // GeneroDAO builds a fresh Banco for each such lookup.
        txtautor.setText(AutorDAO.buscarAutorPorId(livro.getNumeroautor(),context).getNome().toString());
        txtgenero.setText(GeneroDAO.buscarGeneroPorId(livro.getNumerogenero(), context).getNome().toString());

        // No deletion happens here; the button only hands the book to RemoverLivroActivity.
        btndeletar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RemoverLivroActivity.class);
                intent.putExtra("Livro", livro);
                context.startActivity(intent);
            }
        });

        btneditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditarLivroActivity.class);
                intent.putExtra("Livro", livro);
                context.startActivity(intent);
            }
        });
        // Set on the row root, so taps that miss both buttons open the detail view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetalheLivroActivity.class);
                intent.putExtra("Livro", livro);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
