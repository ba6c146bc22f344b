/*
 * Genre menu that opens the genre registration screen, opens the genre list, or returns to the
 * admin menu. Every button starts a new activity and leaves this one on the stack.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.GeneroDAO;

public class MenuGeneroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_genero);
    }

    public void btncadastrogeneroClick(View view) {
        startActivity(new Intent(this, CadastroGeneroActivity.class));
    }

    public void btncadastrolistageneroClick(View view) {
        // The genre list is loaded here only to test it for null; ListaGeneroActivity loads it
        // again. An empty but non-null list still opens it.
        if (GeneroDAO.retornarObjetosGeneros(this) != null){

            startActivity(new Intent(this, ListaGeneroActivity.class));
        }else{
            Toast.makeText(this, "Cadastre um Genero!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void btnVoltarClick(View view) {
        startActivity(new Intent(this, MenuADMActivity.class));
    }
}
