/*
 * Book menu that opens the book registration screen, opens the book list, or returns to the admin
 * menu. Every button starts a new activity and leaves this one on the stack.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.LivroDAO;

public class MenuLivroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_livro);
    }

    public void btncadastrolivroClick(View view) {
        startActivity(new Intent(this, CadastrarLivroActivity.class));
    }

    public void btncadastrolistalivroClick(View view) {
        // The book list is loaded here only to test it for null; ListaLivroActivity loads it
        // again. An empty but non-null list still opens it.
        if (LivroDAO.retornarObjetosLivro(this) != null){

            startActivity(new Intent(this, ListaLivroActivity.class));
        }else{
            Toast.makeText(this, "Cadastre um Livro!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void btnVoltarClick(View view) {
        startActivity(new Intent(this, MenuADMActivity.class));
    }
}
