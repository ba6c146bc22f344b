/*
 * Shows a book received as the serializable "Livro" extra and asks the user to confirm its
 * removal. The author and genre are stored on the book as numeric ids, so their names are looked
 * up through AutorDAO and GeneroDAO before display. The remove button deletes the same Livro
 * object through LivroDAO and treats a return of -1 as failure.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.model.Livro;

public class RemoverLivroActivity extends AppCompatActivity {

    Button btnRemoverLivro;
    TextView edttitulo, autor, ano, editora, genero;
    private Livro livro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remover_livro);
        edttitulo = findViewById(R.id.REMOVELIVROTITULO);
        autor = findViewById(R.id.REMOVELIVROAUTOR);
        ano = findViewById(R.id.REMOVELIVROANO);
        editora = findViewById(R.id.REMOVELIVROEDITORA);
        genero = findViewById(R.id.REMOVELIVROGENERO);
        btnRemoverLivro = findViewById(R.id.btnExcluilivro);


        // The caller must pass a Livro under the "Livro" key; it is kept in the field so the
        // delete handler removes exactly the book shown.
        livro = (Livro) getIntent().getSerializableExtra("Livro");
        edttitulo.setText(livro.getNome());
        // Resolves the author id to a name; this expects the lookup to return an author for that
        // id.
        autor.setText(AutorDAO.buscarAutorPorId(livro.getNumeroautor(), RemoverLivroActivity.this).getNome().toString());
        ano.setText(livro.getAno());
        editora.setText(livro.getEditora());
        // Same id-to-name lookup as for the author, here for the genre.
        genero.setText(GeneroDAO.buscarGeneroPorId(livro.getNumerogenero(), RemoverLivroActivity.this).getNome().toString());

    }


    public void btnRemoverLivroClick(View view) {

        // Only -1 counts as failure; any other return value is treated as a successful delete.
        if (LivroDAO.deletarLivro(livro, RemoverLivroActivity.this) != -1) {

            // Returns to the book menu as a new activity without finishing this one.
            Intent intent = new Intent(RemoverLivroActivity.this, MenuLivroActivity.class);
            startActivity(intent);

            Toast.makeText(RemoverLivroActivity.this, "Livro Removido com sucesso!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(RemoverLivroActivity.this, "Livro não Removido!", Toast.LENGTH_SHORT).show();
        }

    }

}
