package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.UsuarioDAO;
import br.edu.up.bibliotecaonline.model.Usuario;

public class AlterarSenhaActivity extends AppCompatActivity {

    private EditText edtSenhaNova;
    private Button btnAlterar, btnCancelar;
    private TextView txtAntiga;
    private Usuario usuario = new Usuario();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_senha);

        btnAlterar = findViewById(R.id.btnAlterarSenha);
        btnCancelar = findViewById(R.id.btnCancelar);
        edtSenhaNova = findViewById(R.id.edtSenhaNova);
        txtAntiga = findViewById(R.id.txtSenhaAntiga);

        //Recuperando usuario do banco
        usuario = UsuarioDAO.buscarUsuario(getIntent().getStringExtra("Cpf"), this);

        //A senha fica guardada só como hash, então a tela mostra apenas uma máscara
        txtAntiga.setText("******");
    }

    public void btnAlterarSenhaClick(View v){

        //Pega o campo com a nova senha e preenche o objeto usuario
        usuario.setSenha(edtSenhaNova.getText().toString());
        Log.v("senha", "Nova senha definida");

        //Senha vazia nao e gravada, pois o login a recusa; se a senha nao for alterada retorna false
        if(!usuario.getSenha().equals("") && UsuarioDAO.alterarUsuario(usuario, this))
        {
            Toast.makeText(this, "Senha alterada", Toast.LENGTH_SHORT).show();
            Intent it = new Intent(this, LoginActivity.class);
            it.putExtra("Cpf", usuario.getCpf());
            startActivity(it);
            finish();
        }else{
            Toast.makeText(this, "Senha invalida", Toast.LENGTH_SHORT).show();
        }
    }


    public void btnCancelarClick(View v) {
        Intent it = new Intent(this, MenuUsuarioActivity.class);
        it.putExtra("Cpf",usuario.getCpf());
        startActivity(it);
        finish();
    }
}
