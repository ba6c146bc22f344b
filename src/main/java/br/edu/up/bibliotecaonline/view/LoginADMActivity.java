/*
 * Admin login screen. btnLogarClick compares the typed cpf and password with fixed literals held
 * in this class and opens MenuADMActivity only when both match; no DAO or database is consulted.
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
import br.edu.up.bibliotecaonline.model.ADM;

public class LoginADMActivity extends AppCompatActivity {
    EditText txtcpf;
    EditText txtsenha;
    Button btnlogaradm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_adm);
        txtcpf = findViewById(R.id.txtcpf);
        txtsenha = findViewById(R.id.txtsenha);
        btnlogaradm = findViewById(R.id.btnLogarADM);

    }
    public void btnLogarClick(View view) {
        ADM adm = new ADM( );
        adm.setCpf(txtcpf.getText().toString());
        adm.setSenha(txtsenha.getText().toString());
        // The cpf is checked first and the password second, but both failures show the same toast,
        // so the message never says which field was wrong.
        if (txtcpf.getText().toString().equals("123")){
            if(txtsenha.getText().toString().equals("123")){
                startActivity(new Intent(this, MenuADMActivity.class));
            }else{
                Toast.makeText(this, "Login e Senha Incorretas", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Login e Senha Incorretas", Toast.LENGTH_SHORT).show();
        }
    }
}
