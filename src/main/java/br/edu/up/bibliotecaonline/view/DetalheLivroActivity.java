/*
 * Shows a book passed as the serializable "Livro" extra. Title, year and publisher come straight
 * from that object. The author and genre names are looked up through AutorDAO and GeneroDAO using
 * the numeric ids the book stores.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Livro;

public class DetalheLivroActivity extends AppCompatActivity {

    private Livro livro;
    TextView  edttitulo, autor, genero, ano, editora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_livro);

        edttitulo = findViewById(R.id.EDTLIVROTITULO);
        autor = findViewById(R.id.EDTLIVROAUTOR);
        ano = findViewById(R.id.EDTLIVROANO);
        editora = findViewById(R.id.EDTLIVROEDITORA);
        genero = findViewById(R.id.EDTLIVROGENERO);

        // The sender must supply a Livro under "Livro", since every field below is read from it.
        livro = (Livro)getIntent().getSerializableExtra("Livro");
        edttitulo.setText(livro.getNome());

        // The book holds only the author's numeric id, so the name is fetched by that id. The
        // lookup must return an author for getNome to be called on it.
        autor.setText(AutorDAO.buscarAutorPorId(livro.getNumeroautor(), this).getNome().toString());
        ano.setText(livro.getAno());
        editora.setText(livro.getEditora());
        // The genre name is resolved by the stored genre id, in the same way as the author name.
        genero.setText(GeneroDAO.buscarGeneroPorId(livro.getNumerogenero(), this).getNome().toString());
    }
}
