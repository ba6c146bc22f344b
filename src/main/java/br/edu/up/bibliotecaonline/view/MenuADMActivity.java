/*
 * Admin hub that opens the genre, book and author menus or the loan list, or goes back to the user
 * login. Each button starts a new activity without finishing this one.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;

public class MenuADMActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_adm);
    }

    public void btnGeneroClick(View view) {
        startActivity(new Intent(this, MenuGeneroActivity.class));
    }

    public void btnLivroClick(View view) {
        startActivity(new Intent(this, MenuLivroActivity.class));
    }

    public void btnAutorClick(View view) {
        startActivity(new Intent(this, MenuAutorActivity.class));
    }

    public void btnEmprestimoClick(View view) {
        // The whole loan list is loaded only to test it for null, and the list screen then loads
        // it again itself; a non-null but empty result still opens the list.
        if (EmprestimoDAO.retornarObjetosEmprestimo(this) != null){

            startActivity(new Intent(this, ListaEmprestimoActivity.class));
            }else{
            Toast.makeText(this, "Não Tem nenhum Emprestimo!",
                    Toast.LENGTH_SHORT).show();
                }
    }

    /**
     * Going back starts a new LoginActivity instead of returning to an earlier instance on the
     * stack.
     */
    public void btnVoltarClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
