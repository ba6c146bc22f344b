/*
 * Shows one author's name and age, both taken from the Autor passed as the serializable "Autor"
 * extra; nothing is read from the database.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.model.Autor;

public class DetalheAutorActivity extends AppCompatActivity {

    TextView txtidadeautor;
    TextView txtnomeautor;
    private Autor autor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_autor);

        txtnomeautor = findViewById(R.id.EDTAUTORNOME);
        txtidadeautor = findViewById(R.id.EDTAUTORIDADE);

        // The sender must put an Autor under "Autor", since both text fields are filled from it
        // right after.
        autor = (Autor)getIntent().getSerializableExtra("Autor");

        txtnomeautor.setText(autor.getNome());
        txtidadeautor.setText(autor.getIdade());

    }
}
