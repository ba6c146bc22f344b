/*
 * Shows one loan handed over by the calling screen and deletes it when the return button is
 * pressed. onCreate reads the Emprestimo from the "Emprestimo" intent extra and fills four text
 * views from it. btnDevolverEmprestimoClick then passes that same object to
 * EmprestimoDAO.deletarEmprestimo, so onCreate must have run and the extra must be present.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;
import br.edu.up.bibliotecaonline.model.Emprestimo;

public class DevolverEmprestimoActivity extends AppCompatActivity {

    TextView numerodolivro;
    TextView numerousuario;
    TextView dataemprestimo;
    TextView datadevolucao;
    Button btnRemoverLivro;
    /**
     * Loan read from the intent in onCreate; the return button deletes exactly this object.
     */
    private Emprestimo emprestimo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devolver_emprestimo);
        numerodolivro = findViewById(R.id.NUMEROLIVRO);
        numerousuario = findViewById(R.id.NUMEROUSUARIO);
        dataemprestimo = findViewById(R.id.EMPRESTIMO);
        datadevolucao = findViewById(R.id.DEVOLUCAO);
        btnRemoverLivro = findViewById(R.id.btnDEVOLVER);

        // The caller must put a Serializable Emprestimo under the key "Emprestimo"; if the extra
        // is missing this yields null and the setText calls below throw.
        emprestimo = (Emprestimo) getIntent().getSerializableExtra("Emprestimo");

        // The book and user numbers go through String.valueOf, while the two dates are set exactly
        // as the getters return them.
        numerodolivro.setText(String.valueOf(emprestimo.getNumerolivro()));
        numerousuario.setText(String.valueOf(emprestimo.getNumerousuario()));
        dataemprestimo.setText(emprestimo.getDataemprestimo());
        datadevolucao.setText(emprestimo.getDatadevolucao());
    }

    public void btnDevolverEmprestimoClick(View view) {
        // Only -1 counts as failure. On success the admin menu opens and the success toast shows;
        // on -1 only the failure toast appears and this screen stays.
        if (EmprestimoDAO.deletarEmprestimo(emprestimo, this) != -1) {
            startActivity(new Intent(this, MenuADMActivity.class));
            Toast.makeText(this, "Emprestimo Devolvido com sucesso!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Emprestimo não Devolvido!", Toast.LENGTH_SHORT).show();
        }
    }
}
