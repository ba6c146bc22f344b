/*
 * User login screen that also leads to registration and to the admin login. btnLogarClick asks
 * UsuarioDAO.buscarUsuarioCPFESENHA for a user with the typed cpf and password. On a match it
 * opens MenuUsuarioActivity, passing that user's cpf under the "Cpf" extra.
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
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.dal.UsuarioDAO;
import br.edu.up.bibliotecaonline.model.Usuario;

public class LoginActivity extends AppCompatActivity {
    Banco db;
    EditText edtsenha;
    EditText cpf;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        db = new Banco(this);
        edtsenha = findViewById(R.id.edtsenha);
        cpf = findViewById(R.id.edtcpf);
        btnLogin = findViewById(R.id.btnLogarUsuario);
    }

    public void btnCadastrarUsuarioClick(View view) {
        startActivity(new Intent(this, CadastrarUsuarioActivity.class));
    }

    public void btnLoginADMClick(View view) {
                startActivity(new Intent(this, LoginADMActivity.class));
            }

    /**
     * An empty cpf is reported before an empty password, and the lookup runs only when both are
     * filled. A null from buscarUsuarioCPFESENHA means no user matched.
     */
    public void btnLogarClick(View view) {
        if (!cpf.getText().toString().equals("")) {
            if (!edtsenha.getText().toString().equals("")) {
                Usuario usuario = UsuarioDAO.buscarUsuarioCPFESENHA(cpf.getText().toString(), edtsenha.getText().toString(), this);
                if (usuario != null) {
                    Toast.makeText(this, "Logado com Sucesso!", Toast.LENGTH_SHORT).show();
                    // The success toast is queued before the next screen starts, and this activity
                    // is not finished, so it stays on the back stack.
                    Intent intent = new Intent(LoginActivity.this, MenuUsuarioActivity.class);
                    // The cpf sent on is the one stored on the returned Usuario, not the raw field
                    // text.
                    intent.putExtra("Cpf", usuario.getCpf());
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "NANI!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Favor preecher o senha!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Favor preecher o cpf!", Toast.LENGTH_SHORT).show();
        }
    }
}
