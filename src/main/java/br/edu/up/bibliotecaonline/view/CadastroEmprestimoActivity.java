/*
 * Records a book loan for the user whose CPF arrives in the "Cpf" extra. onCreate fills the loan
 * date with today and the due date with seven days later. It also loads book names into a spinner
 * whose listener writes the chosen book id into txtlivro. The click handler checks the book, both
 * dates and the user's CPF, then saves an Emprestimo through EmprestimoDAO. Finally it opens
 * MenuUsuarioActivity with the CPF, plus a send chooser carrying the loan details.
 */
package br.edu.up.bibliotecaonline.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.Banco;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;
import br.edu.up.bibliotecaonline.dal.UsuarioDAO;
import br.edu.up.bibliotecaonline.model.Emprestimo;
import br.edu.up.bibliotecaonline.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CadastroEmprestimoActivity extends AppCompatActivity {

    Banco db;
    TextView txtusuarioemprestimo;
    TextView txtdataemprestimo;
    EditText edtcpf;
    TextView txtdatadevolucao;
    TextView txtlivro;
    Spinner Livrospn;
    /**
     * Replaced in onCreate by the DAO lookup; the click handler and the e-mail both read its CPF
     * and address.
     */
    private Usuario usuario = new Usuario();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_emprestimo);

        db = new Banco(getApplicationContext());

        //Buscar Usuario por CPF pelo login
        usuario = UsuarioDAO.buscarUsuario(getIntent().getStringExtra("Cpf"), this);

        txtlivro= findViewById(R.id.txtLivrospn);
        txtdatadevolucao= findViewById(R.id.txtdatadevolucaolivro);
        txtdataemprestimo= findViewById(R.id.txtdataemprestimolivro);
        Livrospn= findViewById(R.id.spnemprestimo);
        txtusuarioemprestimo = findViewById(R.id.txtUsuarioemprestimo);

        // One formatter serves both dates, so both share the dd-MM-yyyy form that is stored in the
        // Emprestimo.
        SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
        String dataEmprestimoTexto = formato.format(new Date());
        txtdataemprestimo.setText(dataEmprestimoTexto);

        Date data = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        // Calendar.add rolls over month and year ends, so a loan made on the 28th of a 30-day
        // month is due on the 5th of the next month.
        cal.add(Calendar.DATE, 7);

        String dataDevolucaoTexto = formato.format(cal.getTime());
        txtdatadevolucao.setText(dataDevolucaoTexto);

        // Must run before the adapter is built, since db.listalivros feeds the spinner and
        // db.livroslist feeds the listener.
        db.retornarLivrosNome();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, db.listalivros);
        Livrospn.setAdapter(adapter);

        Livrospn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 counts as no selection and clears the id, so the click is refused.
                // Position p reads livroslist index p - 1; for example, position 2 gives the
                // second loaded book's id.
                if (position != 0) {
                    txtlivro.setText(String.valueOf(db.livroslist.get(position - 1).getId()));
                } else {
                    txtlivro.setText("");
                }
            }

        @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        txtusuarioemprestimo.setText(usuario.getCpf());

    }

    public void CadastrarEmprestimoClick(View v) {

        // The CPF is copied again on each click, so the check below tests the loaded user's CPF
        // rather than whatever the field last held.
        txtusuarioemprestimo.setText(usuario.getCpf());

        if (!txtlivro.getText().toString().equals("")) {

            if (!txtdataemprestimo.getText().toString().equals("")) {

                if (!txtdatadevolucao.getText().toString().equals("")) {

                    // This check fails only when the loaded user has no CPF, since TextView shows
                    // null as empty text.
                    if (!txtusuarioemprestimo.getText().toString().equals("")) {

                        Emprestimo e = new Emprestimo();

                        //Preencher o objeto emprestimo
                        e.setDatadevolucao(txtdatadevolucao.getText().toString());
                        e.setDataemprestimo(txtdataemprestimo.getText().toString());
                        // The book id text comes only from the listener's String.valueOf of a
                        // record id, so parseInt reads it back unchanged.
                        e.setNumerolivro(Integer.parseInt(txtlivro.getText().toString()));

                        //Formato LONG, pois um cpf de 11 digitos passa do INT
                        e.setNumerousuario(Long.parseLong(txtusuarioemprestimo.getText().toString()));


                        // A return of -1 from cadastrarEmprestimo is the failure signal. In that
                        // case neither the menu nor the e-mail is started.
                        if (EmprestimoDAO.cadastrarEmprestimo(e, this) != -1) {

                            // The menu is started before the e-mail chooser, so the send screen
                            // opens on top of it and going back lands on the menu. This activity
                            // is not finished.
                            Intent it = new Intent(this, MenuUsuarioActivity.class);
                            //Salvando CPF para passar para a proxima activity
                            it.putExtra("Cpf", usuario.getCpf());
                            startActivity(it);

                            //Inicio do Email
                            Log.v("Email", usuario.getEmail());
                            // EXTRA_EMAIL takes an array of addresses; here the array holds only
                            // the user's own address.
                            String[] destinoemail = {usuario.getEmail()};
                            String assuntoemprestimo = "Detalhe do Emprestimo";
                            String textoemail = "Data de Emprestimo: " + txtdataemprestimo.getText().toString() +
                                    "\nData de Devolução: " + txtdatadevolucao.getText().toString() +
                                    "\nCódigo do Livro: " + txtlivro.getText().toString();

                            Intent email = new Intent(Intent.ACTION_SEND);

                            email.setType("*/*");
                            email.putExtra(Intent.EXTRA_EMAIL, destinoemail);
                            email.putExtra(Intent.EXTRA_SUBJECT, assuntoemprestimo);
                            email.putExtra(Intent.EXTRA_TEXT, textoemail);

                            startActivity(email);

                            //Fim do Email

                            Toast.makeText(this, "Livro emprestado com sucesso!", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this, "Livro não cadastrado!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Favor digitar o cpf!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "Data Inválida!", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Data Inválida!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "Favor selecione um livro!", Toast.LENGTH_SHORT).show();
        }
    }
}
