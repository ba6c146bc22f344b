/*
 * Registers a user account. The click handler requires CPF, e-mail, name and password in that
 * order and reports only the first empty one. It rejects a CPF that UsuarioDAO.buscarUsuario
 * already finds. Otherwise it saves a new Usuario and opens LoginActivity.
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

public class CadastrarUsuarioActivity extends AppCompatActivity {


    private EditText edtCpf, edtEmail, edtNome, edtSenha;
    private Button btnCadastrarUsuario;
    Banco db;
    private Usuario usuariolegal = new Usuario();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_usuario);

        edtCpf = findViewById(R.id.edtcpf);
        edtNome = findViewById(R.id.edtNome);
        edtEmail =findViewById(R.id.edtemail);
        edtSenha =findViewById(R.id.edtsenha);

        btnCadastrarUsuario= findViewById(R.id.btnCadastrarUsuario);

        db = new Banco(this);
    }

    public void btncadastrousuarioClick(View v){


        if(!edtCpf.getText().toString().equals("")){

            if(!edtEmail.getText().toString().equals("")){

                if(!edtNome.getText().toString().equals("")){

                    if(!edtSenha.getText().toString().equals("")){

                        // A non-null lookup result means the CPF is already registered, so the
                        // duplicate is refused before any insert is tried.
                        if (UsuarioDAO.buscarUsuario(edtCpf.getText().toString(),this) != null) {
                            Toast.makeText(this, "CPF já utilizado!", Toast.LENGTH_SHORT).show();
                        }else{

                            Usuario u = new Usuario();

                            // All four values are stored exactly as typed; the only check made on
                            // them was that each is not the empty string.
                            u.setCpf(edtCpf.getText().toString());
                            u.setEmail(edtEmail.getText().toString());
                            u.setNome(edtNome.getText().toString());
                            u.setSenha(edtSenha.getText().toString());

                            // A return of -1 from cadastrarUsuario is the failure signal. On
                            // success the login screen is started and this one is left in the back
                            // stack.
                            if (UsuarioDAO.cadastrarUsuario(u, this) != -1) {
                                Intent it = new Intent(this, LoginActivity.class);
                                startActivity(it);
                                Toast.makeText(this, "Usuario cadastrado com sucesso!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Usuario não cadastrado!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(this,"Favor preecher o senha!",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"Favor preecher o nome!",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this,"Favor preecher o email!",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this,"Favor preecher o cpf!",Toast.LENGTH_SHORT).show();
        }
    }
}
