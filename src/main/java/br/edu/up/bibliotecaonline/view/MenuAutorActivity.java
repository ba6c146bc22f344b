/*
 * Author menu that opens the author registration screen, opens the author list, or returns to the
 * admin menu. Every button starts a new activity and leaves this one on the stack.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.AutorDAO;

public class MenuAutorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_autor);
    }


    public void btncadastroautorClick(View view) {
        startActivity(new Intent(this, CadastroAutorActivity.class));
    }

    public void btncadastrolistaClick(View view) {
        // The author list is loaded here only to test it for null; ListaAutorActivity loads it
        // again. An empty but non-null list still opens it.
        if (AutorDAO.retornarObjetosAutores(this) != null){
            startActivity(new Intent(this, ListaAutorActivity.class));
        }else{
            Toast.makeText(this, "Cadastre um Autor!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void btnVoltarClick(View view) {
        startActivity(new Intent(this, MenuADMActivity.class));
    }
}
