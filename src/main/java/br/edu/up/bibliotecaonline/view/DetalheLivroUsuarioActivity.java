/*
 * Shows a book passed as the serializable "Livro" extra, using the user-side layout and its own
 * view ids. Title, year and publisher are read from the object. Author and genre names are fetched
 * from AutorDAO and GeneroDAO by the ids the book stores.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Livro;

public class DetalheLivroUsuarioActivity extends AppCompatActivity {

    private Livro livro;
    TextView  edttitulo, autor, genero, ano, editora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_livro_usuario);

        edttitulo = findViewById(R.id.EDTLIVROTITULOUSURIO);
        autor = findViewById(R.id.EDTLIVROAUTORUSUARIO);
        ano = findViewById(R.id.EDTLIVROANOUSUARIO);
        editora = findViewById(R.id.EDTLIVROEDITORAUSURIO);
        genero = findViewById(R.id.EDTLIVROGENEROUSURIO);

        // A Livro must be present under "Livro", since every field below is filled from it.
        livro = (Livro)getIntent().getSerializableExtra("Livro");
        edttitulo.setText(livro.getNome());

        // Only the author's id is kept in Livro, so the name is looked up by it. A matching author
        // must exist for getNome to be reached.
        autor.setText(AutorDAO.buscarAutorPorId(livro.getNumeroautor(), this).getNome().toString());
        ano.setText(livro.getAno());
        editora.setText(livro.getEditora());
        // The genre name is resolved by the genre id, in the same way as the author name above.
        genero.setText(GeneroDAO.buscarGeneroPorId(livro.getNumerogenero(), this).getNome().toString());
    }
}
