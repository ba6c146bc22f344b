/*
 * Edits a genre handed over under the "Genero" intent extra. onCreate shows its name, and the
 * button handler writes a non-empty name back into that object and saves it with
 * GeneroDAO.alterarGenero, opening the genre menu on success.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Genero;

public class EditarGeneroActivity extends AppCompatActivity {
    EditText edtnome;
    private Genero genero;
    private Banco b;
    int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_genero);

        edtnome = findViewById(R.id.edtnomeedtgenero);
        genero = (Genero) getIntent().getSerializableExtra("Genero");

        edtnome.setText(genero.getNome());
    }

    public void btnEditgeneroClick(View view) {
        // An empty name stops here with a toast before the object is touched, so a failed check
        // leaves genero unchanged.
        if (!edtnome.getText().toString().equals("")) {
            genero.setNome(edtnome.getText().toString());
            // Only -1 is treated as failure; any other return opens MenuGeneroActivity and shows
            // the success toast.
            if (GeneroDAO.alterarGenero(genero, this) != -1) {
                startActivity(new Intent(this, MenuGeneroActivity.class));
                Toast.makeText(this, "Genero editado com sucesso!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Genero não editado!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Favor preecher o nome!", Toast.LENGTH_SHORT).show();
        }
    }
}
