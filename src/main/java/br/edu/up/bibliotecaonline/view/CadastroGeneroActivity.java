/*
 * Registers a genre from a single name field. Empty text shows a prompt. Otherwise a Genero is
 * saved through GeneroDAO and MenuGeneroActivity is opened, with -1 from the DAO reported as
 * failure.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;
import br.edu.up.bibliotecaonline.model.Genero;

public class CadastroGeneroActivity extends AppCompatActivity {

    EditText edtnome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_genero);

        edtnome= findViewById(R.id.edtnome);

    }

    public void btnCadastrarGeneroClick(View v){

        // Only the empty string is refused. A name made of spaces is saved as typed, and no
        // duplicate check is made here.
        if(!edtnome.getText().toString().equals("")){

                Genero g = new Genero();

                g.setNome(edtnome.getText().toString());

                if (GeneroDAO.cadastrarGenero(g,this) != -1)  {
                    Intent it = new Intent(this,  MenuGeneroActivity.class);
                    startActivity(it);
                    Toast.makeText(this,"Genero cadastrado com sucesso!", Toast.LENGTH_SHORT).show();
                } else{
                    Toast.makeText(this,"Genero não cadastrado!", Toast.LENGTH_SHORT).show();
                }
        }else{
            Toast.makeText(this,"Favor preecher o nome!", Toast.LENGTH_SHORT).show();
        }
    }
}
