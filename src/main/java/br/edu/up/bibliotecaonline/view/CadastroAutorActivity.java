/*
 * Registers an author from a name and an age. Both fields must be non-empty, and the name is
 * checked first. The Autor is then saved through AutorDAO, after which MenuAutorActivity is
 * opened.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;
import br.edu.up.bibliotecaonline.model.Autor;

public class CadastroAutorActivity extends AppCompatActivity {

    EditText nome, idade;
    Button btncadastroautor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_autor);

        nome = findViewById(R.id.txtnomecadastro);
        idade = findViewById(R.id.txtidadecadastro);
        btncadastroautor = findViewById(R.id.btnCadastrarAutor);
    }

    public void btnCadastrarAutorClick(View v){
        if (!nome.getText().toString().equals("")){
            if(!idade.getText().toString().equals("")){
                Autor a = new Autor();

                a.setNome(nome.getText().toString());
                // The age is passed on as the typed text with no numeric check, so any non-empty
                // text is accepted.
                a.setIdade(idade.getText().toString());

                // A return of -1 from cadastrarAutor means the insert failed; the toast is then
                // shown and the user stays on this screen to retry.
                if (AutorDAO.cadastrarAutor(a, this) != -1){
                    Intent it = new Intent(this, MenuAutorActivity.class);
                    startActivity(it);
                    Toast.makeText(this,"Autor cadastrado com sucesso!", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,"Autor não cadastrado!", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this,"Favor preecher o idade!", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this,"Favor preecher o nome!", Toast.LENGTH_SHORT).show();
        }
    }
}
