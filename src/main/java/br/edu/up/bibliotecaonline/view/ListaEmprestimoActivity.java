/*
 * Shows the loans returned by EmprestimoDAO.retornarObjetosEmprestimo in a ListView, with
 * ArrayAdapterEmprestimo building the rows. The list is read once in onCreate, so a loan returned
 * elsewhere disappears only when this screen is created again.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.dal.EmprestimoDAO;
import br.edu.up.bibliotecaonline.util.ArrayAdapterEmprestimo;

public class ListaEmprestimoActivity extends AppCompatActivity {
    ListView lstAvancadaEmprestimos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_emprestimo);

        lstAvancadaEmprestimos = findViewById(R.id.lstemprestimo);

        ArrayAdapterEmprestimo emprestimo = new ArrayAdapterEmprestimo(ListaEmprestimoActivity.this, EmprestimoDAO.retornarObjetosEmprestimo(this));
        lstAvancadaEmprestimos.setAdapter(emprestimo);
    }
}
