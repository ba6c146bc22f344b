/*
 * Edits an author handed over under the "Autor" intent extra. onCreate fills the name and age
 * fields from that object. The button handler checks both fields, writes them back into the same
 * object and saves it with AutorDAO.alterarAutor, opening the author menu when the save succeeds.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.model.Autor;

public class EditarAutorActivity extends AppCompatActivity {
    EditText edtnome;
    EditText edtidade;
    /**
     * Author read from the intent; it is changed in place and passed to the DAO, so every field
     * other than name and age stays as the caller sent it.
     */
    private Autor autor;
    private Banco b;
    int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_autor);

        edtnome = findViewById(R.id.edtnomeedtautor);
        edtidade = findViewById(R.id.edtidadeedtautor);

        autor  = (Autor) getIntent().getSerializableExtra("Autor");

        edtnome.setText(autor.getNome());
        // Age is shown as getIdade returns it and is later written back from the field's text with
        // setIdade.
        edtidade.setText(autor.getIdade());
    }

    public void btnEditautorClick(View view) {
        // Name is checked before age, so with both fields empty only the name message appears; the
        // author object changes only after both checks pass.
        if (!edtnome.getText().toString().equals("")){
            if (!edtidade.getText().toString().equals("")){
                autor.setNome(edtnome.getText().toString());
                autor.setIdade(edtidade.getText().toString());
                // -1 is the failure value; any other result opens MenuAutorActivity and shows the
                // success toast.
                if (AutorDAO.alterarAutor(autor, this) != -1 ){
                    startActivity(new Intent(this, MenuAutorActivity.class));
                    Toast.makeText(this, "Autor editado com sucesso!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Autor não editado!", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "Favor preecher o idade!", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Favor preecher o nome!", Toast.LENGTH_SHORT).show();
        }

    }
}
