/*
 * Shows the name of the Genero passed as the serializable "Genero" extra, without any database
 * access.
 */
package br.edu.up.bibliotecaonline.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.edu.up.bibliotecaonline.R;
import br.edu.up.bibliotecaonline.model.Genero;

public class DetalheGeneroActivity extends AppCompatActivity {
    TextView generoedt;
    private Genero genero;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_genero);

        generoedt = findViewById(R.id.EDTGENERONOME);

        // The caller must supply a Genero under this key, because its name is read on the next
        // step.
        genero = (Genero)getIntent().getSerializableExtra("Genero");

        generoedt.setText(genero.getNome());
    }
}
