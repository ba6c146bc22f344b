/*
 * Shows the books returned by LivroDAO.retornarObjetosLivro in a ListView, with ArrayAdapterLivros
 * building the rows. The data is read once in onCreate, so edits made elsewhere appear only when
 * this screen is created again.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.util.ArrayAdapterLivros;

public class ListaLivroActivity extends AppCompatActivity {
    ListView lstAvancadaLivros;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_livro);

        lstAvancadaLivros = findViewById(R.id.lstlivro);

        ArrayAdapterLivros livros = new ArrayAdapterLivros(ListaLivroActivity.this, LivroDAO.retornarObjetosLivro(this));
        lstAvancadaLivros.setAdapter(livros);
    }
}
