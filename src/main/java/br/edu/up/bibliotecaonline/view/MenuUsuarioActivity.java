/*
 * Shows the signed-in user's menu and loads that user from the "Cpf" extra of the launching
 * Intent. Every screen opened from here gets the same "Cpf" extra, read back from the loaded user.
 * Opening the book list first checks that LivroDAO returns a non-null result and otherwise shows a
 * toast instead.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.LivroDAO;
import br.edu.up.bibliotecaonline.dal.UsuarioDAO;
import br.edu.up.bibliotecaonline.model.Usuario;

public class MenuUsuarioActivity extends AppCompatActivity {

    Button btnEmprestarLivro, btnListadeLivros, btnAlterarSenha;
    /**
     * Holds a placeholder object until onCreate replaces it with the user found by CPF.
     */
    private Usuario usuario = new Usuario();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_usuario);
        btnEmprestarLivro = findViewById(R.id.btnEmprestarLivro);
        btnListadeLivros = findViewById(R.id.btnListadeLivros);
        btnAlterarSenha = findViewById(R.id.btnAlterarSenha);


        // The handlers below read usuario.getCpf(), so they rely on this lookup having returned a
        // user for the incoming CPF.
        usuario = UsuarioDAO.buscarUsuario(getIntent().getStringExtra("Cpf"), this);

    }


    public void btnEmprestarLivro(View view) {
        Intent intent = new Intent(MenuUsuarioActivity.this, CadastroEmprestimoActivity.class);
        intent.putExtra("Cpf", usuario.getCpf());
        startActivity(intent);

    }

    public void btnListarLivros(View view) {

        // A null result is taken to mean no book is registered, so the list screen is opened only
        // when the DAO returns something.
        if (LivroDAO.retornarObjetosLivro(MenuUsuarioActivity.this) != null) {
            Intent intent = new Intent(MenuUsuarioActivity.this, ListarLivroUsuarioctivity.class);
            intent.putExtra("Cpf", usuario.getCpf());
            startActivity(intent);
        } else {
            Toast.makeText(MenuUsuarioActivity.this, "Não tem nenhum Livro Cadastrado!", Toast.LENGTH_SHORT).show();
        }


    }

    public void btnAlterarSenha(View view) {

        Intent intent = new Intent(MenuUsuarioActivity.this, AlterarSenhaActivity.class);
        intent.putExtra("Cpf", usuario.getCpf());
        startActivity(intent);
    }


    public void btnVoltarClick(View view) {
        // Starts a new login screen without calling finish(), so this menu stays on the back
        // stack.
        startActivity(new Intent(MenuUsuarioActivity.this, LoginActivity.class));

    }
}
