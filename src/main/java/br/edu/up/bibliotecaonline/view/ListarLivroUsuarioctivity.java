/*
 * Shows the same books from LivroDAO.retornarObjetosLivro as the admin list, but rows are built by
 * ArrayAdapterLivrosUsuario instead of ArrayAdapterLivros. The list is read once in onCreate and
 * is not refreshed while the screen stays open.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.util.ArrayAdapterLivrosUsuario;

public class ListarLivroUsuarioctivity extends AppCompatActivity {
    ListView lstAvancadaLivros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listar_livro_usuarioctivity);

        lstAvancadaLivros = findViewById(R.id.lstlivrousuario);

        ArrayAdapterLivrosUsuario livros = new ArrayAdapterLivrosUsuario(ListarLivroUsuarioctivity.this, LivroDAO.retornarObjetosLivro(this));
        lstAvancadaLivros.setAdapter(livros);
    }
}
