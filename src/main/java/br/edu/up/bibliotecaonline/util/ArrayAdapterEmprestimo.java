/*
 * Shows each Emprestimo as a row with book number, user number and both dates. Its return button
 * opens DevolverEmprestimoActivity with the loan under the extra key "Emprestimo". getView reads
 * the constructor's list by position and reuses a recycled row when given one. It rebinds every
 * text and the button listener on each call, so reused rows don't keep an earlier loan.
 */
package br.edu.up.bibliotecaonline.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.model.Emprestimo;
import br.edu.up.bibliotecaonline.view.DevolverEmprestimoActivity;

import java.util.ArrayList;

public class ArrayAdapterEmprestimo  extends ArrayAdapter<Emprestimo> {

    private ArrayList<Emprestimo> emprestimos;
    private Context context;
    private TextView txtnumerolivro;
    private TextView txtnumerousuario;
    private TextView txtdatadevolucao;
    private TextView txtdataemprestimo;

    private Button btndevolver;

    public ArrayAdapterEmprestimo(@NonNull Context context, @NonNull ArrayList<Emprestimo> objects) {
        super(context, 0, objects);
        emprestimos = objects;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // final so the button listener captures this row's loan.
        final Emprestimo emprestimo = emprestimos.get(position);

        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_list_emprestimo,null);
        }
        txtnumerolivro = convertView.findViewById(R.id.txtnumerolivro);
        txtnumerousuario = convertView.findViewById(R.id.txtnumerousuario);
        txtdataemprestimo = convertView.findViewById(R.id.txtdataemprestimo);
        txtdatadevolucao = convertView.findViewById(R.id.txtdatadevolucao);
        btndevolver = convertView.findViewById(R.id.btnDevolverEmprestimo);

        // The numeric ids go through String.valueOf, so book 7 shows "7"; an int passed straight
        // to setText would be read as a string resource id instead.
        txtnumerolivro.setText(String.valueOf(emprestimo.getNumerolivro()));
        txtnumerousuario.setText(String.valueOf(emprestimo.getNumerousuario()));
        // Both dates are stored as strings and shown verbatim, with no formatting.
        txtdataemprestimo.setText(emprestimo.getDataemprestimo().toString());
        txtdatadevolucao.setText(emprestimo.getDatadevolucao().toString());

        // Rebound each call so a recycled row's button returns the loan currently shown.
        btndevolver.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DevolverEmprestimoActivity.class);
                intent.putExtra("Emprestimo", emprestimo);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
